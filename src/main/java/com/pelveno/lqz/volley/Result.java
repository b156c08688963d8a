package com.pelveno.lqz.volley;

/**
 * 接口应答 {resultCode, resultMsg}（同 HTTP 模块的应答）
 */
public class Result extends com.xuan.xuanhttplibrary.okhttp.result.Result {
}
