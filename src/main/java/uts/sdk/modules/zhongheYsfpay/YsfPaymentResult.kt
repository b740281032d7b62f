package uts.sdk.modules.zhongheYsfpay

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 银联支付返回结果数据结构
 */
open class YsfPaymentResult(
  @JsonNotNull
  /**
   * 支付结果状态
   */
  var payResult: String,
  @JsonNotNull
  /**
   * 银联返回的结果数据
   */
  var resultData: String,
) : UTSObject()
