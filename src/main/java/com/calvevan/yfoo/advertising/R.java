package com.calvevan.yfoo.advertising;

public final class R {
	private R() {}

	public static final class drawable {
		private drawable() {}

		public static final int adverts_img_dialog_bg = 2131230807;
		public static final int adverts_img_dialog_btn2_bg = 2131230808;
		public static final int adverts_img_dialog_btn_bg = 2131230809;
		public static final int adverts_img_dialog_close = 2131230810;
	}

	public static final class id {
		private id() {}

		public static final int close = 2131362033;
		public static final int confirm = 2131362046;
		public static final int content = 2131362051;
		public static final int icon = 2131362269;
		public static final int image = 2131362280;
		public static final int tip = 2131362784;
		public static final int title = 2131362786;
		public static final int web = 2131362921;
	}

	public static final class layout {
		private layout() {}

		public static final int adverts_broswer = 2131558467;
		public static final int adverts_img_dialog_1 = 2131558468;
		public static final int adverts_img_dialog_2 = 2131558469;
		public static final int adverts_img_dialog_3 = 2131558470;
	}

	public static final class style {
		private style() {}

		public static final int adverts_browser = 2131952746;
		public static final int adverts_img_dialog_theme = 2131952747;
	}
}
