// Stand-in for the Youzan shop SDK (com.youzan.androidsdk): a paid order (never made: no purchase succeeds here).
package com.youzan.androidsdk.model.trade;

public class TradePayFinishedModel {
}
