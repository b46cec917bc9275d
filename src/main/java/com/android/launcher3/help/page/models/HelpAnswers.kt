/*
 * A fixed table of help answer pages, keyed by question id. Each page is a list of `Model` items
 * made by small helpers. The helpers convert dp margins to pixels once, when the object is first
 * used. The answer page then lays those items out in the order listed.
 */
package com.android.launcher3.help.page.models

import android.content.res.Resources

/**
 * The answers of the help questions, by question id (the ids of `help_questions_list.json` and
 * `in_app_review_questions_list.json`). "appName" in a text is replaced with the app's name when
 * the answer page shows it. Q5 is the uninstall answer, which the about screen also shows.
 */
object HelpAnswers {

    /**
     * Scales by the system display density and truncates; at density 2.625, dp(24)=63, dp(16)=42
     * and dp(8)=21. The map is built only once, so later density changes do not reach it.
     */
    private fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * The question heading: 24 dp above, 16 dp below.
     */
    private fun question(text: String) = QuestionText(text, dp(24), dp(16))

    /**
     * Uses the plain "answer" style, with no top margin and 16 dp below.
     */
    private fun answer(text: String) = AnswerText(text, "answer", 0, dp(16))

    /**
     * All buttons use the "round_rect_blue" style; `onClick` must be one of the action names
     * `ButtonModel` lists.
     */
    private fun button(text: String, onClick: String) =
        ButtonModel(text, onClick, "round_rect_blue", dp(8), dp(16))

    /**
     * Lookup of an id not in the map gives null. Q5's redirection row points at "Q1", so that key
     * must stay.
     */
    @JvmStatic
    val answersMap: Map<String, List<Model>> = hashMapOf(
        "Q1" to listOf(
            question("How do I make appName my default home screen?"),
            answer("Tap the button below, then choose appName in the list of home apps and confirm."),
            button("Set as default home", "change_default_launcher"),
        ),
        "Q2" to listOf(
            question("How do I change the search engine?"),
            answer("Tap the button below and pick the search engine that the search bar should use."),
            button("Change search engine", "change_search_engine"),
        ),
        "Q3" to listOf(
            question("How do I reset my home screen?"),
            answer("Resetting puts your home screen back the way appName first set it up."),
            button("Reset home screen", "reset_home_screen"),
        ),
        "Q4" to listOf(
            question("How can I contact you?"),
            answer("Write to us by email: tap the button below and pick your email app."),
            button("Contact us", "contact_us"),
        ),
        "Q5" to listOf(
            question("How do I uninstall appName?"),
            answer("Make another app your default home screen first, then uninstall appName."),
            HelpRedirectionModel("How do I change my default home screen?", "Q1", 0, dp(8)),
            button("Uninstall appName", "uninstall_app"),
        ),
        "Q6" to listOf(
            question("Where can I learn more about appName?"),
            answer("Our help site explains every feature of appName."),
            button("Learn more", "learn_more"),
        ),
        "Q7" to listOf(
            question("Can I use appName without making it my home screen?"),
            answer("Yes: appName can run as a standalone app, opened from its icon."),
            button("Use as standalone app", "set_as_standalone_app"),
        ),
    )
}
