package com.android.launcher3.help.page.models

/**
 * One question of a question list (the help page's, and the rating sheet's feedback choices),
 * read by Gson from the assets `help_questions_list.json` / `in_app_review_questions_list.json`:
 * `{"questionsList": [{"id": "Q1", "title": "..."}]}`. [id] is the key of its answer in
 * [HelpAnswers.answersMap]; "appName" in [title] is replaced with the app's name.
 */
class HelpQuestionsModel(
    val id: String,
    var title: String,
)

/** The whole question list file. */
class HelpQuestionsList(
    val questionsList: List<HelpQuestionsModel>,
)
