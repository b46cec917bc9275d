/*
 * Drag callback for a sliding panel whose content view moves along the axis chosen by edge. Edges
 * 0 and 1 slide horizontally toward positive and negative x, and 5 slides both ways; edges 2 and 3
 * slide vertically toward positive and negative y, and 4 slides both ways. Any other value follows
 * the edge 5 rules for settling, offsets and state, but gets 0 from both position limits. During a
 * drag the callback limits positions and reports the slide offset through the panel's
 * PanelSlideCallbacks and SyncBlock.applySlideOffset. On release it picks the origin or the full
 * range and starts a settle through the panel's dragHelper.
 */
package drawer;

import android.view.View;

import listeners.PanelSlideCallbacks;

import util.android.ComponentLocator;

public final class DrawerDragCallback extends ComponentLocator {
    /**
     * Axis and direction code: 0, 1 and 5 are horizontal and 2, 3 and 4 are vertical in every
     * switch below.
     */
    public final int edge;
    /**
     * Source of horizontalRange, verticalRange, listener, content, config and dragHelper, read
     * afresh on each call.
     */
    public final SyncBlock panel;

    public DrawerDragCallback(SyncBlock panel, int edge) {
        this.edge = edge;
        this.panel = panel;
    }

    /**
     * Limits the proposed horizontal position through SyncBlock.clamp, with bounds
     * 0..horizontalRange for edge 0, -horizontalRange..0 for edge 1 and both sides for edge 5.
     * Every other edge returns 0, keeping the horizontal position at the origin.
     */
    @Override
    public int getItemWidth(int itemWidth) {
        switch (edge) {
            case 0:
                return SyncBlock.clamp(itemWidth, 0, this.panel.horizontalRange);
            case 1:
                return SyncBlock.clamp(itemWidth, -this.panel.horizontalRange, 0);
            case 5:
                return SyncBlock.clamp(itemWidth, -this.panel.horizontalRange, this.panel.horizontalRange);
            default:
                return 0;
        }
    }

    /**
     * Vertical counterpart, with bounds 0..verticalRange for edge 2, -verticalRange..0 for edge 3
     * and both sides for edge 4. All other edges return 0.
     */
    @Override
    public int getItemHeight(int itemHeight) {
        switch (edge) {
            case 2:
                return SyncBlock.clamp(itemHeight, 0, this.panel.verticalRange);
            case 3:
                return SyncBlock.clamp(itemHeight, -this.panel.verticalRange, 0);
            case 4:
                return SyncBlock.clamp(itemHeight, -this.panel.verticalRange, this.panel.verticalRange);
            default:
                return 0;
        }
    }

    /**
     * Reports horizontalRange only for the horizontal edges 0, 1 and 5; the others report 0.
     */
    @Override
    public int getColumnCount() {
        switch (edge) {
            case 0:
            case 1:
            case 5:
                return this.panel.horizontalRange;
            default:
                return 0;
        }
    }

    /**
     * Reports verticalRange only for the vertical edges 2, 3 and 4; the others report 0.
     */
    @Override
    public int getRowCount() {
        switch (edge) {
            case 2:
            case 3:
            case 4:
                return this.panel.verticalRange;
            default:
                return 0;
        }
    }

    /**
     * Every state change first triggers onDragStateChanged. When state is 0, the content position
     * decides between onSettledAtOrigin and onSettledAway: vertical edges test top, all others
     * test left. A missing listener skips the callbacks.
     */
    @Override
    public void onItemChanged(int state) {
        PanelListener listener;
        switch (edge) {
            case 0:
            case 1:
                listener = this.panel.listener;
                if (listener != null) {
                    ((PanelSlideCallbacks) listener).onDragStateChanged();
                }
                if (state == 0) {
                    listener = this.panel.listener;
                    // Only a left of exactly 0 counts as the origin; any other position, including
                    // a partly open one, is reported as away.
                    if (this.panel.content.getLeft() == 0) {
                        if (listener != null) {
                            ((PanelSlideCallbacks) listener).onSettledAtOrigin();
                            return;
                        }
                        return;
                    } else if (listener != null) {
                        ((PanelSlideCallbacks) listener).onSettledAway();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
            case 3:
            case 4:
                listener = this.panel.listener;
                if (listener != null) {
                    ((PanelSlideCallbacks) listener).onDragStateChanged();
                }
                if (state == 0) {
                    listener = this.panel.listener;
                    if (this.panel.content.getTop() == 0) {
                        if (listener != null) {
                            ((PanelSlideCallbacks) listener).onSettledAtOrigin();
                            return;
                        }
                        return;
                    } else if (listener != null) {
                        ((PanelSlideCallbacks) listener).onSettledAway();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                listener = this.panel.listener;
                if (listener != null) {
                    ((PanelSlideCallbacks) listener).onDragStateChanged();
                }
                if (state == 0) {
                    listener = this.panel.listener;
                    if (this.panel.content.getLeft() == 0) {
                        if (listener != null) {
                            ((PanelSlideCallbacks) listener).onSettledAtOrigin();
                            return;
                        }
                        return;
                    } else if (listener != null) {
                        ((PanelSlideCallbacks) listener).onSettledAway();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Turns the current position into an offset running from 1 at the origin to 0 at the full
     * range, as offset = 1 - |position| / range. E.g. horizontalRange 400 and a left of 100 give
     * 0.75, and a left of -400 on edge 1 gives 0. Horizontal edges read the first argument and
     * vertical edges the second. The listener hears onSlide before SyncBlock.applySlideOffset
     * applies the same value to the panel.
     */
    @Override
    public void onSizeChanged(int changedView, int capturedChild) {
        float offset;
        switch (edge) {
            case 0:
                // No abs is taken for edge 0, which getItemWidth bounds to the non-negative side.
                offset = 1.0f - (((float) changedView) / ((float) this.panel.horizontalRange));
                if (this.panel.listener != null) {
                    ((PanelSlideCallbacks) this.panel.listener).onSlide(offset);
                }
                SyncBlock.applySlideOffset(this.panel, offset);
                return;
            case 1:
                offset = 1.0f - (((float) Math.abs(changedView)) / ((float) this.panel.horizontalRange));
                if (this.panel.listener != null) {
                    ((PanelSlideCallbacks) this.panel.listener).onSlide(offset);
                }
                SyncBlock.applySlideOffset(this.panel, offset);
                return;
            case 2:
                offset = 1.0f - (((float) Math.abs(capturedChild)) / ((float) this.panel.verticalRange));
                if (this.panel.listener != null) {
                    ((PanelSlideCallbacks) this.panel.listener).onSlide(offset);
                }
                SyncBlock.applySlideOffset(this.panel, offset);
                return;
            case 3:
                offset = 1.0f - (((float) Math.abs(capturedChild)) / ((float) this.panel.verticalRange));
                if (this.panel.listener != null) {
                    ((PanelSlideCallbacks) this.panel.listener).onSlide(offset);
                }
                SyncBlock.applySlideOffset(this.panel, offset);
                return;
            case 4:
                offset = 1.0f - (((float) Math.abs(capturedChild)) / ((float) this.panel.verticalRange));
                if (this.panel.listener != null) {
                    ((PanelSlideCallbacks) this.panel.listener).onSlide(offset);
                }
                SyncBlock.applySlideOffset(this.panel, offset);
                return;
            default:
                offset = 1.0f - (((float) Math.abs(changedView)) / ((float) this.panel.horizontalRange));
                if (this.panel.listener != null) {
                    ((PanelSlideCallbacks) this.panel.listener).onSlide(offset);
                }
                SyncBlock.applySlideOffset(this.panel, offset);
                return;
        }
    }

    /**
     * On release, chooses where the content settles. The target starts at 0 (the origin) and moves
     * to the full range in the drag direction when the release is fast along the axis or the
     * content has passed distanceThreshold of the panel size. A cross-axis velocity above
     * velocityThreshold (isFling) disables the speed rule but not the distance rule. settleAt
     * keeps the cross-axis coordinate unchanged, and invalidate then requests a redraw.
     */
    @Override
    public void onDrag(View capturedChild, float xvel, float yvel) {
        boolean isFling;
        int finalLeft = 0;
        int finalTop = 0;
        switch (edge) {
            case 0:
                int left = capturedChild.getLeft();
                // Distance threshold in pixels, e.g. width 1000 and distanceThreshold 0.3 give
                // 300. A slow rightward or motionless release at left 350 settles at
                // horizontalRange; at 250 it returns to 0.
                int offsetRight = (int) (((float) this.panel.getWidth()) * this.panel.config.distanceThreshold);
                isFling = Math.abs(yvel) > this.panel.config.velocityThreshold;
                // A leftward release (negative xvel) always returns to 0 for this edge, whatever
                // the position.
                if (xvel > 0.0f) {
                    if (Math.abs(xvel) > this.panel.config.velocityThreshold && !isFling) {
                        finalLeft = this.panel.horizontalRange;
                    } else if (left > offsetRight) {
                        finalLeft = this.panel.horizontalRange;
                    }
                } else if (xvel == 0.0f && left > offsetRight) {
                    finalLeft = this.panel.horizontalRange;
                }
                this.panel.dragHelper.settleAt(finalLeft, capturedChild.getTop());
                this.panel.invalidate();
                return;
            case 1:
                int leftOffset = capturedChild.getLeft();
                int offsetLeft = (int) (((float) this.panel.getWidth()) * this.panel.config.distanceThreshold);
                isFling = Math.abs(yvel) > this.panel.config.velocityThreshold;
                // Mirror of edge 0 toward negative x. A fast leftward release, or a leftward or
                // motionless one left of -offsetLeft, settles at -horizontalRange; a rightward
                // release returns to 0.
                if (xvel < 0.0f) {
                    if (Math.abs(xvel) > this.panel.config.velocityThreshold && !isFling) {
                        finalLeft = -this.panel.horizontalRange;
                    } else if (leftOffset < (-offsetLeft)) {
                        finalLeft = -this.panel.horizontalRange;
                    }
                } else if (xvel == 0.0f && leftOffset < (-offsetLeft)) {
                    finalLeft = -this.panel.horizontalRange;
                }
                this.panel.dragHelper.settleAt(finalLeft, capturedChild.getTop());
                this.panel.invalidate();
                return;
            case 2:
                int top = capturedChild.getTop();
                int offsetBottom = (int) (((float) this.panel.getHeight()) * this.panel.config.distanceThreshold);
                // Vertical edges swap roles, so horizontal velocity is the cross-axis check here.
                isFling = Math.abs(xvel) > this.panel.config.velocityThreshold;
                if (yvel > 0.0f) {
                    if (Math.abs(yvel) > this.panel.config.velocityThreshold && !isFling) {
                        finalTop = this.panel.verticalRange;
                    } else if (top > offsetBottom) {
                        finalTop = this.panel.verticalRange;
                    }
                } else if (yvel == 0.0f && top > offsetBottom) {
                    finalTop = this.panel.verticalRange;
                }
                this.panel.dragHelper.settleAt(capturedChild.getLeft(), finalTop);
                this.panel.invalidate();
                return;
            case 3:
                int topOffset = capturedChild.getTop();
                int offsetTop = (int) (((float) this.panel.getHeight()) * this.panel.config.distanceThreshold);
                isFling = Math.abs(xvel) > this.panel.config.velocityThreshold;
                if (yvel < 0.0f) {
                    if (Math.abs(yvel) > this.panel.config.velocityThreshold && !isFling) {
                        finalTop = -this.panel.verticalRange;
                    } else if (topOffset < (-offsetTop)) {
                        finalTop = -this.panel.verticalRange;
                    }
                } else if (yvel == 0.0f && topOffset < (-offsetTop)) {
                    finalTop = -this.panel.verticalRange;
                }
                this.panel.dragHelper.settleAt(capturedChild.getLeft(), finalTop);
                this.panel.invalidate();
                return;
            case 4:
                int top2 = capturedChild.getTop();
                int offsetVertical = (int) (((float) this.panel.getHeight()) * this.panel.config.distanceThreshold);
                isFling = Math.abs(xvel) > this.panel.config.velocityThreshold;
                // Two-sided rule. The sign of yvel picks the side, and a motionless release picks
                // whichever side's threshold the top has passed; a top inside both thresholds
                // returns to 0.
                if (yvel > 0.0f) {
                    if (Math.abs(yvel) > this.panel.config.velocityThreshold && !isFling) {
                        finalTop = this.panel.verticalRange;
                    } else if (top2 > offsetVertical) {
                        finalTop = this.panel.verticalRange;
                    }
                } else if (yvel < 0.0f) {
                    if (Math.abs(yvel) > this.panel.config.velocityThreshold && !isFling) {
                        finalTop = -this.panel.verticalRange;
                    } else if (top2 < (-offsetVertical)) {
                        finalTop = -this.panel.verticalRange;
                    }
                } else if (top2 > offsetVertical) {
                    finalTop = this.panel.verticalRange;
                } else if (top2 < (-offsetVertical)) {
                    finalTop = -this.panel.verticalRange;
                }
                this.panel.dragHelper.settleAt(capturedChild.getLeft(), finalTop);
                this.panel.invalidate();
                return;
            default:
                // Two-sided horizontal rule, used for edge 5 and any unlisted edge.
                int offsetLeft2 = capturedChild.getLeft();
                int offsetLeftSome = (int) (((float) this.panel.getWidth()) * this.panel.config.distanceThreshold);
                isFling = Math.abs(yvel) > this.panel.config.velocityThreshold;
                if (xvel > 0.0f) {
                    if (Math.abs(xvel) > this.panel.config.velocityThreshold && !isFling) {
                        finalLeft = this.panel.horizontalRange;
                    } else if (offsetLeft2 > offsetLeftSome) {
                        finalLeft = this.panel.horizontalRange;
                    }
                } else if (xvel < 0.0f) {
                    if (Math.abs(xvel) > this.panel.config.velocityThreshold && !isFling) {
                        finalLeft = -this.panel.horizontalRange;
                    } else if (offsetLeft2 < (-offsetLeftSome)) {
                        finalLeft = -this.panel.horizontalRange;
                    }
                } else if (offsetLeft2 > offsetLeftSome) {
                    finalLeft = this.panel.horizontalRange;
                } else if (offsetLeft2 < (-offsetLeftSome)) {
                    finalLeft = -this.panel.horizontalRange;
                }
                this.panel.dragHelper.settleAt(finalLeft, capturedChild.getTop());
                this.panel.invalidate();
                return;
        }
    }

    /**
     * For every edge, only the panel's content view, matched by id, may be captured for dragging.
     */
    @Override
    public boolean canHandleView(View view) {
        switch (edge) {
            case 0:
                this.panel.config.getClass();
                if (view.getId() == this.panel.content.getId()) {
                    return true;
                }
                return false;
            case 1:
                this.panel.config.getClass();
                if (view.getId() == this.panel.content.getId()) {
                    return true;
                }
                return false;
            case 2:
                if (view.getId() == this.panel.content.getId()) {
                    this.panel.config.getClass();
                    return true;
                }
                return false;
            case 3:
                if (view.getId() == this.panel.content.getId()) {
                    this.panel.config.getClass();
                    return true;
                }
                return false;
            case 4:
                if (view.getId() == this.panel.content.getId()) {
                    this.panel.config.getClass();
                    return true;
                }
                return false;
            default:
                this.panel.config.getClass();
                if (view.getId() == this.panel.content.getId()) {
                    return true;
                }
                return false;
        }
    }
}
