package com.welletec.android.modules.fatappadframework;

public final class R
{
    public static final class drawable
    {
        public static int unityads_background_button_pause = com.welletec.android.googlegameservicesmanager.R.drawable.unityads_background_button_pause;
        public static int unityads_icon_play = com.welletec.android.googlegameservicesmanager.R.drawable.unityads_icon_play;
        public static int unityads_icon_speaker_base = com.welletec.android.googlegameservicesmanager.R.drawable.unityads_icon_speaker_base;
        public static int unityads_icon_speaker_triangle = com.welletec.android.googlegameservicesmanager.R.drawable.unityads_icon_speaker_triangle;
        public static int unityads_icon_speaker_waves = com.welletec.android.googlegameservicesmanager.R.drawable.unityads_icon_speaker_waves;
    }

    public static final class layout
    {
        public static int unityads_button_audio_toggle = com.welletec.android.googlegameservicesmanager.R.layout.unityads_button_audio_toggle;
        public static int unityads_button_pause = com.welletec.android.googlegameservicesmanager.R.layout.unityads_button_pause;
        public static int unityads_view_video_paused = com.welletec.android.googlegameservicesmanager.R.layout.unityads_view_video_paused;
        public static int unityads_view_video_play = com.welletec.android.googlegameservicesmanager.R.layout.unityads_view_video_play;
    }

    public static final class string
    {
        public static int unityads_buffering_text = com.welletec.android.googlegameservicesmanager.R.string.unityads_buffering_text;
        public static int unityads_default_video_length_text = com.welletec.android.googlegameservicesmanager.R.string.unityads_default_video_length_text;
        public static int unityads_lib_name = com.welletec.android.googlegameservicesmanager.R.string.unityads_lib_name;
        public static int unityads_mute_character = com.welletec.android.googlegameservicesmanager.R.string.unityads_mute_character;
        public static int unityads_skip_video_prefix = com.welletec.android.googlegameservicesmanager.R.string.unityads_skip_video_prefix;
        public static int unityads_skip_video_suffix = com.welletec.android.googlegameservicesmanager.R.string.unityads_skip_video_suffix;
        public static int unityads_skip_video_text = com.welletec.android.googlegameservicesmanager.R.string.unityads_skip_video_text;
        public static int unityads_tap_to_continue = com.welletec.android.googlegameservicesmanager.R.string.unityads_tap_to_continue;
        public static int unityads_video_end_prefix = com.welletec.android.googlegameservicesmanager.R.string.unityads_video_end_prefix;
        public static int unityads_video_end_suffix = com.welletec.android.googlegameservicesmanager.R.string.unityads_video_end_suffix;
    }

    public static final class attr
    {
    }

    public static final class id
    {
        public static int unityAdsAudioToggleView = com.welletec.android.googlegameservicesmanager.R.id.unityAdsAudioToggleView;
        public static int unityAdsMuteButtonSpeakerWaves = com.welletec.android.googlegameservicesmanager.R.id.unityAdsMuteButtonSpeakerWaves;
        public static int unityAdsMuteButtonSpeakerX = com.welletec.android.googlegameservicesmanager.R.id.unityAdsMuteButtonSpeakerX;
        public static int unityAdsPauseButton = com.welletec.android.googlegameservicesmanager.R.id.unityAdsPauseButton;
        public static int unityAdsVideoBufferingText = com.welletec.android.googlegameservicesmanager.R.id.unityAdsVideoBufferingText;
        public static int unityAdsVideoCountDown = com.welletec.android.googlegameservicesmanager.R.id.unityAdsVideoCountDown;
        public static int unityAdsVideoSkipText = com.welletec.android.googlegameservicesmanager.R.id.unityAdsVideoSkipText;
        public static int unityAdsVideoTimeLeftPrefix = com.welletec.android.googlegameservicesmanager.R.id.unityAdsVideoTimeLeftPrefix;
        public static int unityAdsVideoTimeLeftSuffix = com.welletec.android.googlegameservicesmanager.R.id.unityAdsVideoTimeLeftSuffix;
        public static int unityAdsVideoTimeLeftText = com.welletec.android.googlegameservicesmanager.R.id.unityAdsVideoTimeLeftText;
        public static int unityAdsVideoView = com.welletec.android.googlegameservicesmanager.R.id.unityAdsVideoView;
    }
}
