/*
 * A clickable text span that runs a stored action when tapped and draws its text without the usual
 * link styling.
 */
package app.response;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ActionSpan extends ClickableSpan {

    public final kotlin.jvm.functions.Function0 action;

    public ActionSpan(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        di.module.Intrinsics.checkNotNullParameter(view, "widget");
        this.action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        di.module.Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super is not called, so the span neither takes the link colour nor gets an underline;
        // the text keeps the paint it was given.
        textPaint.setUnderlineText(false);
    }
}
