package com.android.launcher3.help.page.models

import java.io.Serializable

/**
 * One item of a help answer page. The answer page draws each kind in its own way: text
 * ([QuestionText], [AnswerText]), a button ([ButtonModel]), an image ([ImageModel]) or a link to
 * another question ([HelpRedirectionModel]); a [HelpOpenServiceLinkModel] first in a list opens a
 * page instead. Items travel to the answer page inside a [ModelFacade] extra, so they are
 * serializable.
 */
interface Model : Serializable

/** The answer list as one serializable extra ("intent_extra_help_answer_model"). */
class ModelFacade(val list: List<Model>?) : Serializable

/**
 * A text item. [style] names the text style ("question", "answer", "answer_remote_q1",
 * "answer_remote_q2", "answer_q12"); the margins are in pixels. The text
 * "fetch_answer_from_remote_config" is replaced with the answer fetched for the question.
 */
abstract class TextModel(
    val text: String,
    val style: String,
    val topMargin: Int,
    val bottomMargin: Int,
) : Model

/** The question, repeated as the answer page's heading. */
class QuestionText(text: String, topMargin: Int = 0, bottomMargin: Int = 0) :
    TextModel(text, "question", topMargin, bottomMargin)

/** A paragraph of the answer. */
class AnswerText(text: String, style: String = "answer", topMargin: Int = 0, bottomMargin: Int = 0) :
    TextModel(text, style, topMargin, bottomMargin)

/**
 * A button; [onClick] names its action: "change_default_launcher", "change_search_engine",
 * "uninstall_app", "set_as_standalone_app", "contact_us", "learn_more", "reset_home_screen".
 */
class ButtonModel(
    val text: String,
    val onClick: String,
    val style: String = "round_rect_blue",
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
) : Model

/** Where an [ImageModel] goes: centred at a fixed height, or full width at the page's bottom. */
enum class ImagePlacementType {
    CENTER_PLACEMENT,
    BOTTOM_PLACEMENT,
}

/** An image loaded from [srcType] (a URL or a file:///android_asset/ path). */
class ImageModel(
    val srcType: String?,
    val placementType: ImagePlacementType = ImagePlacementType.CENTER_PLACEMENT,
) : Model

/** A row that opens the answer of question [redirectionQuestionId]. */
class HelpRedirectionModel(
    val title: String,
    val redirectionQuestionId: String,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
) : Model

/** First in an answer list, it makes the question open the page of [serviceType] instead. */
class HelpOpenServiceLinkModel(val serviceType: String) : Model
