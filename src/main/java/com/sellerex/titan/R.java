package com.sellerex.titan;

public final class R {

    public static final class anim {
        public static int keyboard_dialog_fadein = 2130771999;
        public static int keyboard_dialog_fadeout = 2130772000;

        private anim() {
        }
    }

    public static final class drawable {
        public static int edit_text_style = 2131165303;
        public static int ic_notification = 2131165328;
        public static int info_box_bg = 2131165329;
        private drawable() {
        }
    }

    public static final class layout {
        public static int sc_info_box = 2131427455;

        private layout() {
        }
    }

    public static final class id {
        public static int InfoBox = 2131230725;
        public static int infoBoxButton = 2131230981;
        public static int infoBoxText = 2131230982;
        public static int stage = 2131231172;


        private id() {
        }
    }

    public static final class style {
        public static int KeyboardDialog = 2131689748;
        public static int KeyboardDialogAnimation = 2131689749;
        public static int invisibleText = 2131690565;
        public static int largeEdittextText = 2131690566;

        private style() {
        }
    }

    public static final class string {
        public static int cadpa_text = 2131623972;
        public static int default_notification_channel_id = 2131624005;
        public static int facebook_application_id = 2131624012;
        public static int helpshift_apiKey = 2131624024;
        public static int helpshift_appId = 2131624025;
        public static int helpshift_domain = 2131624026;
        public static int hs__agent_message_voice_over = 2131624028;
        public static int hs__agent_message_with_name_voice_over = 2131624029;
        public static int hs__app_review_button = 2131624030;
        public static int hs__attach_screenshot_btn = 2131624031;
        public static int hs__attachment_downloaded__voice_over = 2131624032;
        public static int hs__attachment_downloading_voice_over = 2131624033;
        public static int hs__attachment_not_downloaded_voice_over = 2131624034;
        public static int hs__authentication_failed = 2131624035;
        public static int hs__ca_msg = 2131624036;
        public static int hs__change_btn = 2131624037;
        public static int hs__chat_hint = 2131624038;
        public static int hs__confirmation_footer_msg = 2131624039;
        public static int hs__confirmation_msg = 2131624040;
        public static int hs__connecting = 2131624041;
        public static int hs__contact_us_btn = 2131624042;
        public static int hs__conversation_detail_error = 2131624043;
        public static int hs__conversation_end_msg = 2131624044;
        public static int hs__conversation_header = 2131624045;
        public static int hs__conversation_issue_id_header = 2131624046;
        public static int hs__conversation_publish_id_voice_over = 2131624047;
        public static int hs__conversation_redacted_status = 2131624048;
        public static int hs__conversation_redacted_status_multiple = 2131624049;
        public static int hs__conversation_rejected_status = 2131624050;
        public static int hs__conversation_started_message = 2131624051;
        public static int hs__conversations_divider_voice_over = 2131624052;
        public static int hs__copied_to_clipboard = 2131624053;
        public static int hs__copy = 2131624054;
        public static int hs__copy_to_clipboard_tooltip = 2131624055;
        public static int hs__could_not_open_attachment_msg = 2131624056;
        public static int hs__could_not_reach_support_msg = 2131624057;
        public static int hs__cr_msg = 2131624058;
        public static int hs__csat_additonal_feedback_message = 2131624059;
        public static int hs__csat_dislike_message = 2131624060;
        public static int hs__csat_like_message = 2131624061;
        public static int hs__csat_message = 2131624062;
        public static int hs__csat_option_message = 2131624063;
        public static int hs__csat_rating_value_one = 2131624064;
        public static int hs__csat_rating_value_other = 2131624065;
        public static int hs__csat_ratingbar = 2131624066;
        public static int hs__csat_submit_toast = 2131624067;
        public static int hs__data_not_found_msg = 2131624068;
        public static int hs__date_input_validation_error = 2131624069;
        public static int hs__default_notification_channel_name = 2131624070;
        public static int hs__default_notification_content_title = 2131624071;
        public static int hs__description_invalid_length_error = 2131624072;
        public static int hs__done_btn = 2131624073;
        public static int hs__email_hint = 2131624074;
        public static int hs__email_input_validation_error = 2131624075;
        public static int hs__email_required_hint = 2131624076;
        public static int hs__faq_fetching_fail_message = 2131624077;
        public static int hs__faqs_search_footer = 2131624078;
        public static int hs__feedback_button = 2131624079;
        public static int hs__fetching_faqs_message = 2131624080;
        public static int hs__file_not_found_msg = 2131624081;
        public static int hs__help_header = 2131624082;
        public static int hs__image_downloaded_voice_over = 2131624083;
        public static int hs__image_downloading_voice_over = 2131624084;
        public static int hs__image_not_downloaded_voice_over = 2131624085;
        public static int hs__invalid_description_error = 2131624086;
        public static int hs__invalid_email_error = 2131624087;
        public static int hs__invalid_faq_publish_id_error = 2131624088;
        public static int hs__invalid_section_publish_id_error = 2131624089;
        public static int hs__issue_archival_message = 2131624090;
        public static int hs__jump_button_voice_over = 2131624091;
        public static int hs__jump_button_with_new_message_voice_over = 2131624092;
        public static int hs__landscape_date_input_validation_error = 2131624093;
        public static int hs__landscape_email_input_validation_error = 2131624094;
        public static int hs__landscape_input_validation_dialog_title = 2131624095;
        public static int hs__landscape_number_input_validation_error = 2131624096;
        public static int hs__mark_no = 2131624097;
        public static int hs__mark_yes = 2131624098;
        public static int hs__mark_yes_no_question = 2131624099;
        public static int hs__message_not_sent = 2131624100;
        public static int hs__messages_loading_error_text = 2131624101;
        public static int hs__messages_loading_text = 2131624102;
        public static int hs__network_error_msg = 2131624103;
        public static int hs__network_error_pre_issue_creation = 2131624104;
        public static int hs__network_reconnecting_error = 2131624105;
        public static int hs__network_unavailable_msg = 2131624106;
        public static int hs__new_conversation_btn = 2131624107;
        public static int hs__new_conversation_footer_generic_reason = 2131624108;
        public static int hs__new_conversation_header = 2131624109;
        public static int hs__new_conversation_hint = 2131624110;
        public static int hs__no_internet_error = 2131624111;
        public static int hs__no_internet_error_mgs = 2131624112;
        public static int hs__no_search_results_message = 2131624113;
        public static int hs__notification_content_title_one = 2131624114;
        public static int hs__notification_content_title_other = 2131624115;
        public static int hs__number_input_validation_error = 2131624116;
        public static int hs__permission_denied_message = 2131624117;
        public static int hs__permission_denied_snackbar_action = 2131624118;
        public static int hs__permission_not_granted = 2131624119;
        public static int hs__permission_rationale_snackbar_action_label = 2131624120;
        public static int hs__question_helpful_message = 2131624121;
        public static int hs__question_unhelpful_message = 2131624122;
        public static int hs__rate_button = 2131624123;
        public static int hs__remove_screenshot_btn = 2131624124;
        public static int hs__retry_button_voice_over = 2131624125;
        public static int hs__retry_faq_fetching_button = 2131624126;
        public static int hs__review_close_button = 2131624127;
        public static int hs__review_message = 2131624128;
        public static int hs__review_request_message = 2131624129;
        public static int hs__review_title = 2131624130;
        public static int hs__screenshot_add = 2131624131;
        public static int hs__screenshot_cloud_attach_error = 2131624132;
        public static int hs__screenshot_limit_error = 2131624133;
        public static int hs__screenshot_remove = 2131624134;
        public static int hs__screenshot_upload_error_msg = 2131624135;
        public static int hs__search_footer = 2131624136;
        public static int hs__search_hint = 2131624137;
        public static int hs__search_result_message = 2131624138;
        public static int hs__search_result_title = 2131624139;
        public static int hs__search_title = 2131624140;
        public static int hs__select_a_question_message = 2131624141;
        public static int hs__send_anyway = 2131624142;
        public static int hs__send_msg_btn = 2131624143;
        public static int hs__sending_fail_msg = 2131624144;
        public static int hs__sending_msg = 2131624145;
        public static int hs__ssl_handshake_error = 2131624146;
        public static int hs__ssl_peer_unverified_error = 2131624147;
        public static int hs__starting_download = 2131624148;
        public static int hs__submit_conversation_btn = 2131624149;
        public static int hs__tap_to_retry = 2131624150;
        public static int hs__try_again_msg = 2131624151;
        public static int hs__user_failed_message_voice_over = 2131624152;
        public static int hs__user_sending_message_voice_over = 2131624153;
        public static int hs__user_sent_message_voice_over = 2131624154;
        public static int hs__user_setup_retry_description = 2131624155;
        public static int hs__username_blank_error = 2131624156;
        public static int hs__username_hint = 2131624157;
        public static int override_in_project = 2131624233;
        public static int UnsatisfiedLinkErrorReinstallPrompt = 2131623936;
        public static int UnsatisfiedLinkErrorReinstallPromptKunlun = 2131623937;

        private string() {
        }
    }

    public static final class xml {
        public static int screenshots_paths = 2131820549;

        private xml() {
        }
    }
}
