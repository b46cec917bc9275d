/*
 * Strokes the outlines of a set of path contents with animated opacity, width, dash pattern, blur,
 * color filter and trim values. The constructor turns each animatable value into a keyframe
 * animation, registers it with the drawing context and listens to it, so any change reaches
 * invalidate and the drawable redraws. setContents must group the following path contents under
 * individually applied trim paths before getBounds or draw see anything, since both only iterate
 * pathGroups. draw prepares strokePaint for the frame, then strokes each group whole or hands it
 * to drawTrimPath, which cuts it to the animated start, end and offset.
 */
package graphics.stroke;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import animatable.AnimatableFloatValue;
import animatable.AnimatableIntegerValue;
import animation.BaseKeyframeAnimation;
import animation.ChangeListener;
import animation.FloatKeyframeAnimation;
import animation.OpacityKeyframeAnimation;
import animation.TrimPathAnimator;
import animation.ValueCallbackContent;
import animation.keyframe.KeyframeValueCalculator;
import core.PropertyKeys;
import core.ResultHolder;
import core.TraceState;
import core.Tracer;
import keypath.KeyPath;
import layer.DrawingContext;
import paint.StrokePaint;
import shape.ShapeTrimPathType;
import util.KeyPathUtils;
import util.PathUtils;

public abstract class BaseStrokeContent
    implements ChangeListener, KeyPathElementContent, SyncBlock {
  /**
   * Null until a COLOR_FILTER callback is set; addValueCallback replaces it, and draw applies its
   * value to the paint when present.
   */
  public ValueCallbackContent colorFilterAnimation;
  /**
   * Reused by drawTrimPath to measure the combined path and then each content on its own.
   */
  public final PathMeasure pathMeasure = new PathMeasure();
  /**
   * Scratch path shared by getBounds, draw and drawTrimPath; each resets it before adding the
   * transformed contents.
   */
  public final Path path = new Path();
  /**
   * Holds one transformed content at a time while drawTrimPath cuts it.
   */
  public final Path tempPath = new Path();
  public final RectF bounds = new RectF();
  /**
   * Filled only by setContents; getBounds and draw walk it in order.
   */
  public final ArrayList<ContentGroup> pathGroups = new ArrayList<>();
  public final StrokePaint strokePaint = new StrokePaint(1);
  /**
   * Last radius draw handled, so an unchanged nonzero radius leaves the current mask filter in
   * place.
   */
  public float previousBlurRadius = 0f;

  public final ResultHolder drawable;
  public final DrawingContext drawingContext;

  public final BaseKeyframeAnimation opacityAnimation;
  public final FloatKeyframeAnimation widthAnimation;
  public final FloatKeyframeAnimation dashOffsetAnimation;
  public final ArrayList<BaseKeyframeAnimation> dashAnimations;
  /**
   * Scratch dash intervals, one slot per dash animation, refilled on every draw.
   */
  public final float[] dashArray;
  /**
   * Created in the constructor when the drawing context supplies dash pattern data, or later by a
   * BLUR_RADIUS callback; while null, draw does no blur handling.
   */
  public BaseKeyframeAnimation blurAnimation;
  /**
   * Present only when the drawing context has trim path data; otherwise the trim-path keys in
   * addValueCallback are ignored.
   */
  public TrimPathAnimator trimPathAnimator;

  /**
   * Fixes the paint's style, cap, join and miter once, then builds the animations. Width and
   * offset animations are cast to FloatKeyframeAnimation, so those animatable values must produce
   * that type or construction fails with ClassCastException.
   */
  @SuppressWarnings("CheckResult")
  public BaseStrokeContent(
      ResultHolder drawable,
      DrawingContext drawingContext,
      Paint.Cap cap,
      Paint.Join join,
      float miterLimit,
      AnimatableIntegerValue opacity,
      AnimatableFloatValue width,
      List<AnimatableFloatValue> dashPattern,
      AnimatableFloatValue offset) {
    this.drawable = drawable;
    this.drawingContext = drawingContext;
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeCap(cap);
    strokePaint.setStrokeJoin(join);
    strokePaint.setStrokeMiter(miterLimit);

    opacityAnimation = opacity.createAnimation();
    widthAnimation = (FloatKeyframeAnimation) width.createAnimation();

    // A null offset leaves the dash offset at zero in applyDashPatternIfNeeded.
    if (offset == null) {
      dashOffsetAnimation = null;
    } else {
      dashOffsetAnimation = (FloatKeyframeAnimation) offset.createAnimation();
    }

    // dashArray and dashAnimations share one length, so index i in applyDashPatternIfNeeded
    // addresses both.
    dashArray = new float[dashPattern.size()];
    dashAnimations = new ArrayList<>(dashPattern.size());

    for (int i = 0; i < dashPattern.size(); i++) {
      dashAnimations.add(dashPattern.get(i).createAnimation());
    }


    // Registering with the drawing context ties these animations to its progress; the listeners
    // added below make each change call invalidate.
    drawingContext.addAnimation(opacityAnimation);
    drawingContext.addAnimation(widthAnimation);

    for (int i = 0; i < dashAnimations.size(); i++) {
      drawingContext.addAnimation(dashAnimations.get(i));
    }
    if (dashOffsetAnimation != null) {
      drawingContext.addAnimation(dashOffsetAnimation);
    }

    opacityAnimation.addUpdateListener(this);
    widthAnimation.addUpdateListener(this);

    for (int i = 0; i < dashPattern.size(); i++) {
      dashAnimations.get(i).addUpdateListener(this);
    }
    if (dashOffsetAnimation != null) {
      dashOffsetAnimation.addUpdateListener(this);
    }

    // Blur and trim setup depend only on what the drawing context supplies; blurAnimation can
    // still be created later by addValueCallback, but trimPathAnimator cannot.
    if (drawingContext.getDashPatternData() != null) {
      blurAnimation =
          ((AnimatableFloatValue) drawingContext.getDashPatternData().offset).createAnimation();
      blurAnimation.addUpdateListener(this);
      drawingContext.addAnimation(blurAnimation);
    }
    if (drawingContext.getTrimPathData() != null) {
      trimPathAnimator = new TrimPathAnimator(this, drawingContext, drawingContext.getTrimPathData());
    }
  }

  /**
   * Forwards to the drawable so the host redraws; every animation this class creates or attaches
   * has this object as its update listener.
   */
  @Override
  public final void invalidate() {
    drawable.invalidateSelf();
  }

  /**
   * Keys are matched by reference, not equals. A COLOR_FILTER callback removes the previous color
   * filter animation from the drawing context before replacing it, and a null callback only clears
   * it. BLUR_RADIUS reuses an existing blur animation or creates and registers one. Trim-path keys
   * do nothing without trimPathAnimator, and unknown keys are ignored.
   */
  @Override
  public void addValueCallback(KeyframeValueCalculator callback, Object property) {
    PointF point = PropertyKeys.POINT;
    if (property == Integer.valueOf(4)) {
      opacityAnimation.setValueCallback(callback);
    } else if (property == PropertyKeys.STROKE_WIDTH) {
      widthAnimation.setValueCallback(callback);
    } else if (property == PropertyKeys.COLOR_FILTER) {
      if (colorFilterAnimation != null) {
        drawingContext.removeAnimation(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackContent(callback, null);
        colorFilterAnimation.addUpdateListener(this);
        drawingContext.addAnimation(colorFilterAnimation);
      }
    } else if (property == PropertyKeys.BLUR_RADIUS) {
      if (blurAnimation != null) {
        blurAnimation.setValueCallback(callback);
      } else {
        blurAnimation = new ValueCallbackContent(callback, null);
        blurAnimation.addUpdateListener(this);
        drawingContext.addAnimation(blurAnimation);
      }
    } else if (property == Integer.valueOf(5) && trimPathAnimator != null) {
      trimPathAnimator.startAnimation.setValueCallback(callback);
    } else if (property == PropertyKeys.TRIM_PATH_END && trimPathAnimator != null) {
      trimPathAnimator.setEndCallback(callback);
    } else if (property == PropertyKeys.TRIM_PATH_OFFSET && trimPathAnimator != null) {
      trimPathAnimator.offsetAnimation.setValueCallback(callback);
    } else if (property == PropertyKeys.TRIM_PATH_OPACITY && trimPathAnimator != null) {
      trimPathAnimator.opacityAnimation.setValueCallback(callback);
    } else if (property == PropertyKeys.TRIM_PATH_RADIUS && trimPathAnimator != null) {
      trimPathAnimator.radiusAnimation.setValueCallback(callback);
    }
  }

  /**
   * Must run before getBounds and draw produce anything, and it appends to pathGroups. The first
   * loop walks contentsBefore backwards, so the individual trim path kept is the one with the
   * lowest index: for [T1, P, T2] it is T1. The second loop walks contentsAfter backwards; each
   * individual trim path closes the open group and opens one it owns, and each path content joins
   * the open group, or one owned by the earlier trim path (possibly null) if none is open. For
   * [P1, T, P2] this yields {P2} under the earlier trim path, then {P1} under T.
   */
  @SuppressWarnings({"ConstantValue", "CastCanBeRemovedNarrowingVariableType"})
  @Override
  public final void setContents(List<DeliverBlock> contentsBefore, List<DeliverBlock> contentsAfter) {
    TrimPath trimPathContentBefore = null;
    for (int i = contentsBefore.size() - 1; i >= 0; i--) {
      DeliverBlock content = contentsBefore.get(i);
      if (content instanceof TrimPath) {
        TrimPath trimPath = (TrimPath) content;
        if (trimPath.type == ShapeTrimPathType.INDIVIDUALLY) {
          trimPathContentBefore = trimPath;
        }
      }
    }
    // Listening lets changes to the earlier trim path invalidate this stroke too.
    if (trimPathContentBefore != null) {
      trimPathContentBefore.addListener(this);
    }

    ContentGroup currentContentGroup = null;
    for (int i = contentsAfter.size() - 1; i >= 0; i--) {
      DeliverBlock content = contentsAfter.get(i);
      if (content instanceof TrimPath &&
          ((TrimPath) content).type == ShapeTrimPathType.INDIVIDUALLY) {
        if (currentContentGroup != null) {
          pathGroups.add(currentContentGroup);
        }
        TrimPath trimPath = (TrimPath) content;
        currentContentGroup = new ContentGroup(trimPath);
        trimPath.addListener(this);
      } else if (content instanceof PathContent) {
        if (currentContentGroup == null) {
          currentContentGroup = new ContentGroup(trimPathContentBefore);
        }
        currentContentGroup.contents.add((PathContent) content);
      }
    }
    // Flushes the last open group, which the loop never adds itself.
    if (currentContentGroup != null) {
      pathGroups.add(currentContentGroup);
    }
  }

  @Override
  public final void resolveKeyPath(
      KeyPath keyPath, int depth, ArrayList<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  /**
   * Unions every group's contents transformed by parentMatrix, grows the box by half the stroke
   * width on each side, then by one more unit. Width 4 on path bounds (10,10,50,30) gives
   * (8,8,52,32), reported as (7,7,53,33).
   */
  @Override
  @SuppressWarnings("WeakerAccess")
  public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    TraceState traceState = Tracer.mode;
    path.reset();

    for (int i = 0; i < pathGroups.size(); i++) {
      ContentGroup pathGroup = pathGroups.get(i);
      for (int j = 0; j < pathGroup.contents.size(); j++) {
        path.addPath(pathGroup.contents.get(j).getPath(), parentMatrix);
      }
    }

    path.computeBounds(bounds, false);
    float width = widthAnimation.getFloatValue();
    bounds.set(
        bounds.left - width / 2f,
        bounds.top - width / 2f,
        bounds.right + width / 2f,
        bounds.bottom + width / 2f);

    outBounds.set(bounds);
    // Add some padding around the stroke bounds.
    outBounds.set(
        outBounds.left - 1,
        outBounds.top - 1,
        outBounds.right + 1,
        outBounds.bottom + 1);
    traceState = Tracer.mode;
  }

  /**
   * Prepares strokePaint once for the frame, then strokes each group.
   */
  @SuppressWarnings("SuspiciousNameCombination")
  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    TraceState traceState = Tracer.mode;
    float[] points = (float[]) PathUtils.tempPoints.get();

    // Maps the origin and a fixed second point; if their mapped x or y values coincide, the matrix
    // has collapsed an axis, such as a zero x scale, and nothing is drawn.
    points[0] = 0;
    points[1] = 0;
    points[2] = 37_394.73f;
    points[3] = 39_575.234f;

    parentMatrix.mapPoints(points);

    if (points[0] == points[2] || points[1] == points[3]) {
      return;
    }

    OpacityKeyframeAnimation opacity = (OpacityKeyframeAnimation) opacityAnimation;
    // Opacity is a percentage scaled by parentAlpha: parentAlpha 128 with opacity 50 gives 128/255
    // * 50/100 * 255 = 64, truncated by the cast and then clamped to 0..255.
    int alpha =
        (int)
            ((parentAlpha / 255f
                    * opacity.getIntValue(
                        opacity.getStartValue(),
                        opacity.getEndValue()
                    )
                    / 100f)
                * 255);
    PointF point = KeyPathUtils.point;
    alpha = Math.max(0, Math.min(255, alpha));
    strokePaint.setAlpha(alpha);

    // The width follows the matrix scale, so the stroke thickens when scaled up; a resulting width
    // of zero or less skips drawing.
    strokePaint.setStrokeWidth(widthAnimation.getFloatValue() * PathUtils.getScale(parentMatrix));

    if (strokePaint.getStrokeWidth() <= 0) {
      return;
    }

    applyDashPatternIfNeeded(parentMatrix);

    if (colorFilterAnimation != null) {
      strokePaint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
    }

    // A zero radius removes the mask filter. A new nonzero radius reuses the drawing context's
    // cached filter when its radius matches, otherwise builds one with half the radius (8 gives 4)
    // and caches it there. An unchanged radius keeps the current filter.
    if (blurAnimation != null) {
      float blurRadius = (Float) blurAnimation.getValue();
      if (blurRadius == 0f) {
        strokePaint.setMaskFilter(null);
      } else if (blurRadius != previousBlurRadius) {
        // Reuse the cached filter when the radius has not changed.
        BlurMaskFilter filter;
        if (drawingContext.blurMaskFilterRadius == blurRadius) {
          filter = drawingContext.blurMaskFilter;
        } else {
          filter = drawingContext.blurMaskFilter =
              new BlurMaskFilter(blurRadius / 2f, BlurMaskFilter.Blur.NORMAL);
          drawingContext.blurMaskFilterRadius = blurRadius;
        }
        strokePaint.setMaskFilter(filter);
      }
      // Recorded in every case, so going from 8 to 0 and back to 8 passes through the cache check
      // again.
      previousBlurRadius = blurRadius;
    }

    if (trimPathAnimator != null) {
      trimPathAnimator.applyTo(strokePaint);
    }

    // Groups with a trim path are cut by drawTrimPath; the rest combine their contents, in reverse
    // index order, into one path drawn with a single call.
    for (int i = 0; i < pathGroups.size(); i++) {
      ContentGroup pathGroup = pathGroups.get(i);

      if (pathGroup.trimPath != null) {
        drawTrimPath(canvas, pathGroup, parentMatrix);
      } else {
        traceState = Tracer.mode;
        path.reset();
        for (int j = pathGroup.contents.size() - 1; j >= 0; j--) {
          path.addPath(pathGroup.contents.get(j).getPath(), parentMatrix);
        }
        traceState = Tracer.mode;
        canvas.drawPath(path, strokePaint);
      }
    }

    traceState = Tracer.mode;
  }

  /**
   * Does nothing without dash animations, leaving any earlier path effect on the paint. Dashes
   * (even slots) are raised to at least 1 and gaps (odd slots) to at least 0.1 before scaling, so
   * [0.5, 0, 10, 5] at scale 2 becomes [2, 0.2, 20, 10]. DashPathEffect needs an even count of at
   * least two intervals, so the dash pattern must supply one.
   */
  private void applyDashPatternIfNeeded(Matrix parentMatrix) {
    if (dashAnimations.isEmpty()) {
      return;
    }

    float scale = PathUtils.getScale(parentMatrix);

    for (int i = 0; i < dashAnimations.size(); i++) {
      dashArray[i] = (Float) dashAnimations.get(i).getValue();
      // Even entries are dashes, odd entries are gaps.
      if (i % 2 == 0) {
        if (dashArray[i] < 1f) {
          dashArray[i] = 1f;
        }
      } else if (dashArray[i] < 0.1f) {
        dashArray[i] = 0.1f;
      }

      dashArray[i] *= scale;
    }
    float offset = dashOffsetAnimation == null ? 0f : (Float) dashOffsetAnimation.getValue() * scale;
    strokePaint.setPathEffect(new DashPathEffect(dashArray, offset));
    TraceState traceState = Tracer.mode;
  }

  /**
   * Start and end arrive as percentages and offset as degrees, all turned into fractions of the
   * total length of the group's combined path. endLength is capped at startLength + totalLength -
   * 1 so the visible stretch never spans a whole loop. With total 200, start 25, end 75 and offset
   * 90: offsetLength 50, startLength 100, endLength 200.
   */
  private void drawTrimPath(Canvas canvas, ContentGroup contentGroup, Matrix parentMatrix) {
    TraceState traceState = Tracer.mode;

    path.reset();
    for (int i = contentGroup.contents.size() - 1; i >= 0; i--) {
      path.addPath(contentGroup.contents.get(i).getPath(), parentMatrix);
    }
    float start =
        (Float) contentGroup.trimPath.start.getValue() / 100f;
    float end =
        (Float) contentGroup.trimPath.end.getValue()
            / 100f;
    float offset =
        (Float) contentGroup.trimPath.offset.getValue()
            / 360f;

    if (start < 0.01f && end > 0.99f) {
      // If the trim path has not been changed, draw as normal.
      canvas.drawPath(path, strokePaint);
      traceState = Tracer.mode;
      return;
    }

    // Initialize the path measure
    pathMeasure.setPath(path, false);

    // getLength covers only the current contour, so nextContour adds the rest.
    float totalLength = pathMeasure.getLength();
    while (pathMeasure.nextContour()) {
      totalLength += pathMeasure.getLength();
    }
    float offsetLength = totalLength * offset;
    float startLength = totalLength * start + offsetLength;
    float endLength = Math.min(totalLength * end + offsetLength, startLength + totalLength - 1f);

    float currentLength = 0f;
    // Contents are measured one at a time in the same reverse order used to build path, with
    // currentLength marking where each one begins along the total.
    for (int i = contentGroup.contents.size() - 1; i >= 0; i--) {
      PathContent content = contentGroup.contents.get(i);
      tempPath.set(content.getPath());
      tempPath.transform(parentMatrix);
      pathMeasure.setPath(tempPath, false);
      float length = pathMeasure.getLength();
      // Handles the part of the range that wraps past totalLength back onto the start. With total
      // 200 and range 230..250, a first content of length 120 is drawn from 30/120 = 0.25 to
      // 50/120 ≈ 0.42 of its length.
      if (endLength > totalLength && endLength - totalLength < currentLength + length
          && currentLength < endLength - totalLength) {
        // Draw a loop that is past the end of the shape.
        float startValue = 0;
        if (startLength > totalLength) {
          startValue = (startLength - totalLength) / length;
        }
        PathUtils.trimPathSegment(
            tempPath, startValue, Math.min((endLength - totalLength) / length, 1), 0f);
        canvas.drawPath(tempPath, strokePaint);
      } else if (currentLength + length < startLength ||
          currentLength > endLength) {
        // Do nothing
      } else if (currentLength + length <= endLength && startLength < currentLength) {
        // Draw the whole segment.
        canvas.drawPath(tempPath, strokePaint);
      } else {
        // Partial overlap: cut this content to the fractions it covers. With total 200 and range
        // 100..200, a first content of length 120 gives 100/120 ≈ 0.83 to 1, and a following
        // content of length 80 lies fully inside and is drawn whole.
        float startValue = 0;
        if (startLength >= currentLength) {
          startValue = (startLength - currentLength) / length;
        }
        float endValue = 1;
        if (endLength <= currentLength + length) {
          endValue = (endLength - currentLength) / length;
        }
        PathUtils.trimPathSegment(
            tempPath, startValue, endValue, 0);
        canvas.drawPath(tempPath, strokePaint);
      }
      currentLength += length;
    }
    traceState = Tracer.mode;
  }
}
