package com.xinlan.dragindeocatorview;

public final class R {
    private R() {}
    
    public static final class drawable {
        public static final int clean_1 = 0x7f07009a;
        public static final int clean_2 = 0x7f07009b;
        public static final int clean_3 = 0x7f07009c;
        public static final int clean_4 = 0x7f07009d;
        public static final int clean_5 = 0x7f07009e;
        public static final int clean_anim = 0x7f07009f;
        
        private drawable() {}
    }
    
    public final static class string {
        public static final int app_name = 0x7f0e0029;
        
        private string() {}
    }
}
