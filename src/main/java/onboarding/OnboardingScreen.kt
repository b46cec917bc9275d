package onboarding

/**
 * The onboarding screen the user reached last; its [screenName] is what "Onboarding_screen_pref"
 * stores.
 */
enum class OnboardingScreen(val screenName: String) {
    WELCOME_SCREEN("welcome_screen"),
    SETTING_SCREEN_FROM_WELCOME("setting_screen_from_welcome"),
    SETTING_SCREEN_FROM_FALLBACK("setting_screen_from_fallback"),
    EXIT_PLU_CONVERT_FROM_WELCOME("exit_plu_convert_from_welcome"),
    EXIT_PLU_CONVERT_FROM_FALLBACK("exit_plu_convert_from_fallback"),
    EXIT("exit"),
}
