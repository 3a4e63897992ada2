package com.gardetec.EnFishsss.mfo;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int kgtransparent_background = 2130968576;
    }

    public static final class drawable {
        public static final int icon = 2130837504;
        public static final int pay_bg = 2130837505;
        public static final int pay_cancel_up = 2130837506;
        public static final int pay_confirm_sh = 2130837507;
        public static final int pay_confirm_up = 2130837508;
        public static final int pay_get_up = 2130837509;
        public static final int pay_tip_free_1 = 2130837510;
        public static final int pay_tip_free_2 = 2130837511;
        public static final int pay_tip_goods_1 = 2130837512;
        public static final int pay_tip_goods_10 = 2130837513;
        public static final int pay_tip_goods_11 = 2130837514;
        public static final int pay_tip_goods_12 = 2130837515;
        public static final int pay_tip_goods_13 = 2130837516;
        public static final int pay_tip_goods_2 = 2130837517;
        public static final int pay_tip_goods_3 = 2130837518;
        public static final int pay_tip_goods_4 = 2130837519;
        public static final int pay_tip_goods_5 = 2130837520;
        public static final int pay_tip_goods_6 = 2130837521;
        public static final int pay_tip_goods_7 = 2130837522;
        public static final int pay_tip_goods_8 = 2130837523;
        public static final int pay_tip_goods_9 = 2130837524;
    }

    public static final class id {
        public static final int skypay_appui_ll = 2131165184;
        public static final int skypay_cancel = 2131165188;
        public static final int skypay_confirm = 2131165189;
        public static final int skypay_tip1 = 2131165186;
        public static final int skypay_tip2 = 2131165187;
        public static final int skypay_title = 2131165185;
    }

    public static final class layout {
        public static final int kg_payui = 2130903040;
    }

    public static final class string {
        public static final int ChannelId = 2131034113;
        public static final int PurchSuccess = 2131034115;
        public static final int Purchfail = 2131034114;
        public static final int app_name = 2131034112;
    }

    public static final class style {
        public static final int kgtransparent = 2131099648;
    }
}
