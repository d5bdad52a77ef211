package com.belnofen.theme;

public final class R {
	private R() {}

	public static final class color {
		private color() {}

		public static final int black = 2131099692;
		public static final int blackAlpha10 = 2131099712;
		public static final int bottom_bar_bg_color = 2131099714;
		public static final int chat_more_text_color = 2131099727;
		public static final int colourless = 2131099729;
		public static final int common_accent_color = 2131099730;
		public static final int common_icon_color = 2131099731;
		public static final int common_page_bg_color = 2131099732;
		public static final int common_primary_color = 2131099733;
		public static final int common_primary_dark_color = 2131099734;
		public static final int common_text_color = 2131099735;
		public static final int common_text_hint_color = 2131099736;
		public static final int common_window_background_color = 2131099737;
		public static final int doc_chat_file_list_chunk_color = 2131099780;
		public static final int doc_chat_file_list_header_subtitle_color = 2131099781;
		public static final int doc_chat_file_list_header_title_color = 2131099782;
		public static final int doc_chat_file_list_state_color = 2131099783;
		public static final int doc_chat_file_list_title_color = 2131099784;
		public static final int drawing_edittext_bg_color = 2131099785;
		public static final int drawing_edittext_text_color = 2131099786;
		public static final int drawing_subtitle_color = 2131099787;
		public static final int drawing_title_color = 2131099788;
		public static final int edit_text_color_text_color = 2131099789;
		public static final int home_bg_color = 2131099807;
		public static final int home_text_color = 2131099808;
		public static final int main_bg_color = 2131100127;
		public static final int main_bg_reverse_color = 2131100128;
		public static final int message_bg_by_multi_model_color = 2131100233;
		public static final int message_bg_color = 2131100234;
		public static final int message_input_bg_color = 2131100235;
		public static final int message_input_text_color = 2131100236;
		public static final int msg_chart_desc_color = 2131100237;
		public static final int msg_chart_item_bg = 2131100238;
		public static final int msg_chart_item_desc_color = 2131100239;
		public static final int msg_chart_item_title_color = 2131100240;
		public static final int msg_chart_tips_color = 2131100241;
		public static final int msg_chart_title_color = 2131100242;
		public static final int msg_left_again_bg_color = 2131100243;
		public static final int msg_left_again_text_color = 2131100244;
		public static final int msg_left_base_text_color = 2131100245;
		public static final int msg_left_base_text_multi_model_color = 2131100246;
		public static final int msg_left_bg2_color = 2131100247;
		public static final int msg_left_bg_color = 2131100248;
		public static final int msg_left_bg_multi_model_color = 2131100249;
		public static final int msg_left_text_color = 2131100250;
		public static final int msg_left_tips_title_text_color = 2131100251;
		public static final int msg_right_bg_color = 2131100252;
		public static final int msg_right_text_color = 2131100253;
		public static final int navigation01_bar_color = 2131100305;
		public static final int navigation_bar_color = 2131100306;
		public static final int normal_bg_color = 2131100307;
		public static final int pop_main_color = 2131100315;
		public static final int purple_200 = 2131100368;
		public static final int purple_500 = 2131100369;
		public static final int purple_700 = 2131100370;
		public static final int status_bar_color = 2131100403;
		public static final int teal_200 = 2131100410;
		public static final int teal_700 = 2131100411;
		public static final int text_color = 2131100415;
		public static final int text_color_normal = 2131100416;
		public static final int text_color_title = 2131100417;
		public static final int text_reverse_color = 2131100418;
		public static final int thesis_result_text_color = 2131100419;
		public static final int user_bg_color = 2131100451;
		public static final int white = 2131100452;
		public static final int write_bg_color = 2131100472;
	}

	public static final class drawable {
		private drawable() {}

		public static final int checkbox_black_selector = 2131230857;
		public static final int ic_check_off_black = 2131230958;
		public static final int ic_check_on_black = 2131230959;
		public static final int ic_logo = 2131231077;
	}

	public static final class style {
		private style() {}

		public static final int AppTheme = 2131951631;
		public static final int BlackCheckBox = 2131951895;
		public static final int BottomSheetEdit = 2131951897;
		public static final int SeekBarTheme = 2131951999;
		public static final int Theme_App = 2131952187;
		public static final int Theme_AppBarOverlay = 2131952188;
		public static final int Theme_PopupOverlay = 2131952290;
	}
}
