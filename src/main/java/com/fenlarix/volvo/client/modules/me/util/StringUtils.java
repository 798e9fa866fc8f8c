/*
 * Static helpers with no shared state. They give whole-string regex checks for contact and ID
 * formats, read a bundled asset into one string that parseData can turn into province beans, and
 * format numbers with trailing zeros trimmed. The I/O and parsing methods print their failures and
 * return empty or partial results rather than throw.
 */
package com.fenlarix.volvo.client.modules.me.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.fenlarix.volvo.client.modules.home.model.CityBean;
import com.fenlarix.volvo.client.modules.home.model.DistrictBean;
import com.fenlarix.volvo.client.modules.home.model.ProvinceBean;
import com.zaltemex.tools.JSONUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {
    //匹配邮箱
    public static boolean checkEmail(String email) {
        String regex = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        return Pattern.matches(regex, email);
    }

    //匹配身份证
    public static boolean checkIdCard(String idCard) {
        // Accepts exactly 18 characters: a non-zero digit, then 16 digits, then one letter or
        // digit.
        String regex = "[1-9]\\d{16}[a-zA-Z0-9]{1}";
        return Pattern.matches(regex, idCard);
    }
    //验证手机号码,13开头 14开头18开头……
    public static boolean checkMobile(String mobile){
        if(mobile==null || "".equals(mobile)){
            return false;
        }else{
            // Needs 1, then a digit from 3 to 9, then nine more digits, e.g. "13912345678"; an
            // optional + followed by digits may come first.
            String telRegex = "(\\+\\d+)?1[3456789]\\d{9}$";//验证国际号码
            return Pattern.matches(telRegex, mobile);
        }
    }
    public static boolean checkPhone(String phone) {
        // Accepts forms like "010-12345678" or "0755-1234567", each with an optional dash and a 1
        // to 4 digit extension.
        String regex = "^(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)$";
        return Pattern.matches(regex, phone);
    }
    //读取assets文件内容
    public static String getJson(Context context, String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                // readLine drops line breaks, so lines are joined directly; an IOException leaves
                // whatever was read so far, possibly nothing.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static ArrayList<ProvinceBean> parseData(String result) {
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONUtil jsonUtil = new JSONUtil(result);
            List<ProvinceBean> list = null;
            list = jsonUtil.getList(ProvinceBean.class,"data",new Class<?>[]{CityBean.class,DistrictBean.class});
            if(list != null && list.size()>0){
                for (int i = 0; i < list.size(); i++) {//添加省份
                    detail.add(list.get(i));
                }
            }
        } catch (Exception e) {
            // Any exception, including malformed JSON, is printed and an empty list is returned; a
            // null or empty list from the parser gives the same result.
            e.printStackTrace();
        }
        return detail;
    }

    public static String double2String(double value, int maximumFractionDigits) {
        String string = null;
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(maximumFractionDigits);
        // Turning grouping off keeps 12345.6 as "12345.6" rather than "12,345.6".
        numberFormat.setGroupingUsed(false);
        string = numberFormat.format(value);
        if (string != null && string.contains(".")) {//如果有"."，去掉小数末尾的0
            int maxLen = 0;
            String temp = string.split("\\.")[0];
            String temp1 = string.split("\\.")[1];
            maxLen = temp1.length();//从小数部分末尾开始检测
            // Scans the fraction from the right to its last non-zero digit; e.g. 3.14159 with 2
            // digits formats to "3.14", whose last digit is non-zero, so it is returned as is. If
            // every fraction digit is zero, only the integer part is returned.
            for (int i = maxLen; i > 0; i--) {
                String last = temp1.substring(i - 1, i);//取位置(i-1)上的字符
                if (!last.equals("0")) {
                    temp1 = temp1.substring(0, i);//返回从指定位置0开始到位置i-1的所有内容
                    return temp + "." + temp1;
                }
            }
            string = temp;//如果循环完，都没有找到合适的数据，大不了丢弃小数
        }
        return string;
    }
    public static String double2String(Double value, int maximumFractionDigits, String defaultValue) {
        // A null value yields defaultValue unchanged; otherwise the value is unboxed and passed to
        // the double version.
        if(value==null)
            return defaultValue;
        else
            return double2String(value.doubleValue(),maximumFractionDigits);
    }
}
