package io.dcloud.uni_modules.zhonghe_ysfpay;

public final class R {

    private R() {
    }

    public final static class style {
        private style() {
        }

        public static int UPPay=2131689767;
    }
}
