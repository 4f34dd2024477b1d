/*
 * Builds the Tutorial overlays for guide steps. Each method pads highlight options around one or
 * two target views, adds a hollow sized from the views' measured sizes or from fixed dp values,
 * adds hint text that UserGuideManager returns for the step, and attaches a click action that
 * calls completeNode for that step. The views must already be measured: before layout
 * getMeasuredWidth and getMeasuredHeight return 0, and the hollows shrink to their dp extras. The
 * two $default methods fill in omitted arguments for the general builders.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialFactory {
    public static final TutorialFactory INSTANCE = new TutorialFactory();

    /**
     * Highlights view1 as index 0 and view2 as index 1, each inside a rectangular hollow. Both
     * hollows use the same height, 1.5 times view1's height, so view2 is framed at view1's height.
     */
    public final Tutorial buildMagicIntro(View view1, View view2) {
        Intrinsics.checkNotNullParameter(view1, "view1");
        Intrinsics.checkNotNullParameter(view2, "view2");
        // Example, if view1 measures 100 by 40 px and dpToPx(26) returns 52: width1 = 152 and
        // height = (int)(40 * 1.5) = 60.
        int width1 = DensityUtils.dpToPx(26) + view1.getMeasuredWidth();
        double measuredHeight = view1.getMeasuredHeight();
        Double.isNaN(measuredHeight);
        int height = (int) (measuredHeight * 1.5d);
        int width2 = DensityUtils.dpToPx(30) + view2.getMeasuredWidth();
        // With those numbers the padding is left (152 - 100) / 2 = 26, top 27, bottom (60 - 40) /
        // 2 + 1 = 11 and right 10. Left and top come from the width slack, bottom and right from
        // the height slack, and integer division drops an odd pixel.
        HighlightOptions build = new HighlightOptions.Builder().setTarget(view1).setClickable(false).setType(0).setLeft((width1 - view1.getMeasuredWidth()) / 2).setTop(((width1 - view1.getMeasuredWidth()) / 2) + 1).setBottom(((height - view1.getMeasuredHeight()) / 2) + 1).setRight((height - view1.getMeasuredHeight()) / 2).build();
        // view2's bottom and right insets subtract view2's height from view1's height, so they
        // turn negative when view2 is taller. Left also gets an extra 10 dp, and top is a fixed 5
        // dp.
        HighlightOptions build2 = new HighlightOptions.Builder().setTarget(view2).setType(0).setClickable(false).setLeft(((width2 - view2.getMeasuredWidth()) / 2) + DensityUtils.dpToPx(10)).setTop(DensityUtils.dpToPx(5)).setBottom(((height - view2.getMeasuredHeight()) / 2) + 1).setRight((height - view2.getMeasuredHeight()) / 2).build();
        Tutorial addHollow = new Tutorial().addHighlight(0, build).addHollow(new TutorialHighlightItem(0, 5, 32, 0, 0, width1, height, TutorialHighlightItem.HighlightShape.Rect));
        Tutorial addHighlight = addHollow.addHighlight(1, build2);
        Tutorial addHollow2 = addHighlight.addHollow(new TutorialHighlightItem(1, 5, 32, 0, 0, width2, height, TutorialHighlightItem.HighlightShape.Rect));
        Tutorial textGravity = addHollow2.setTextGravity(89);
        Tutorial cancelable = textGravity.setCancelable(true);
        Tutorial dismissible = cancelable.setDismissible(true);
        // The hint is MagicIntro1's node text at bias 0.2. The click action completes MagicIntro1
        // and requests MagicIntro2.
        Tutorial addHint = dismissible.addHint(new HintViewFactory(UserGuideManager.INSTANCE.getNodeText(GuideStep.StepType.MagicIntro1), 0.2f));
        return addHint.setClickAction(MagicIntroAction.INSTANCE);
    }

    /**
     * Frames the keyboard view with fixed dp padding (20 left, 5 top, 18 right, 8 bottom) inside a
     * RECT_LIGHT hollow. The hollow is 375 dp wide and 1.3 times the keyboard's height, truncated,
     * so a 300 px keyboard gives 390 px.
     */
    public final Tutorial buildPostIntro(View keyboard) {
        Intrinsics.checkNotNullParameter(keyboard, "keyboard");
        HighlightOptions build = new HighlightOptions.Builder().setTarget(keyboard).setType(0).setClickable(false).setLeft(DensityUtils.dpToPx(20)).setTop(DensityUtils.dpToPx(5)).setBottom(DensityUtils.dpToPx(8)).setRight(DensityUtils.dpToPx(18)).build();
        Tutorial addHighlight = new Tutorial().addHighlight(0, build);
        int hollowWidth = DensityUtils.dpToPx(375);
        double measuredHeight = keyboard.getMeasuredHeight();
        Double.isNaN(measuredHeight);
        Tutorial addHollow = addHighlight.addHollow(new TutorialHighlightItem(0, 5, 32, 0, 0, hollowWidth, (int) (measuredHeight * 1.3d), TutorialHighlightItem.HighlightShape.RECT_LIGHT));
        Tutorial textGravity = addHollow.setTextGravity(0);
        Tutorial cancelable = textGravity.setCancelable(true);
        Tutorial dismissible = cancelable.setDismissible(true);
        Tutorial addHint = dismissible.addHint(new HintViewFactory(UserGuideManager.INSTANCE.getNodeText(GuideStep.StepType.PostIntro), 0.4f));
        return addHint.setClickAction(PostIntroAction.INSTANCE);
    }

    /**
     * Frames view1 in a hollow 35 dp wider than the view and exactly twice its height.
     */
    public final Tutorial buildPhotoIntro(View view1, View view2) {
        Intrinsics.checkNotNullParameter(view1, "view1");
        int hollowWidth = DensityUtils.dpToPx(35) + view1.getMeasuredWidth();
        int measuredHeight = view1.getMeasuredHeight() * 2;
        // Example, if view1 is 80 by 30 px and dpToPx(35) returns 70: hollowWidth is 150 and
        // height is 60. The padding is then left (150 - 80) / 2 - 1 = 34, top 36, bottom (60 - 30)
        // / 2 + 1 = 16 and right 15.
        HighlightOptions build = new HighlightOptions.Builder().setTarget(view1).setClickable(false).setType(0).setLeft(((hollowWidth - view1.getMeasuredWidth()) / 2) - 1).setTop(((hollowWidth - view1.getMeasuredWidth()) / 2) + 1).setBottom(((measuredHeight - view1.getMeasuredHeight()) / 2) + 1).setRight((measuredHeight - view1.getMeasuredHeight()) / 2).build();
        Tutorial addHighlight = new Tutorial().addHighlight(0, build);
        Tutorial addHollow = addHighlight.addHollow(new TutorialHighlightItem(0, 5, 32, 0, 0, hollowWidth, measuredHeight, TutorialHighlightItem.HighlightShape.Rect));
        Tutorial textGravity = addHollow.setTextGravity(89);
        // This builder never calls setCancelable, so cancelability stays at whatever a new
        // Tutorial has.
        Tutorial dismissible = textGravity.setDismissible(true);
        Tutorial addHint = dismissible.addHint(new HintViewFactory(UserGuideManager.INSTANCE.getNodeText(GuideStep.StepType.PhotoIntro), 0.12f));
        return addHint.setClickAction(PhotoIntroAction.INSTANCE);
    }

    /**
     * button is required and becomes highlight index 1. view1 is nullable, and when present it
     * adds index 0 with its own hollow and arrow. The overlay is fullscreen and not dismissible.
     */
    public final Tutorial buildPhotoPicGuide(View view1, View button) {
        Intrinsics.checkNotNullParameter(button, "button");
        HighlightOptions build = new HighlightOptions.Builder().setTarget(button).setType(0).setClickable(false).setLeft(DensityUtils.dpToPx(20)).setTop(DensityUtils.dpToPx(10)).setBottom(DensityUtils.dpToPx(8)).setRight(DensityUtils.dpToPx(5)).build();
        Tutorial addHighlight = new Tutorial().addHighlight(1, build);
        double measuredWidth = button.getMeasuredWidth();
        Double.isNaN(measuredWidth);
        double measuredHeight = button.getMeasuredHeight();
        Double.isNaN(measuredHeight);
        // Each hollow here is 1.3 times its view's measured size, truncated; a 100 by 40 px button
        // gives 130 by 52.
        Tutorial addHollow = addHighlight.addHollow(new TutorialHighlightItem(1, 5, 32, 0, 0, (int) (measuredWidth * 1.3d), (int) (measuredHeight * 1.3d), TutorialHighlightItem.HighlightShape.Rect));
        int offsetX = DensityUtils.dpToPx(13);
        int offsetY = DensityUtils.dpToPx(-10);
        // The first argument matches highlight index 1, and the second is the arrow type, as in
        // createHighlight. The offsets are 13 dp and -10 dp.
        ArrowRefreshHeader arrowRefreshHeader = new ArrowRefreshHeader(1, 1003, 0, 0, offsetX, offsetY, 12, null);
        Tutorial addArrow = addHollow.addArrow(arrowRefreshHeader);
        Tutorial textGravity = addArrow.setTextGravity(89);
        Tutorial cancelable = textGravity.setCancelable(true);
        Tutorial dismissible = cancelable.setDismissible(false);
        Tutorial fullscreen = dismissible.setFullscreen(true);
        Tutorial clickAction = fullscreen.setClickAction(PhotoPicAction.INSTANCE);
        if (view1 != null) {
            // view1 uses fixed dp insets, with top 2 px more than 17 dp. Its arrow attaches to
            // index 0 with a 16 dp x offset.
            HighlightOptions build2 = new HighlightOptions.Builder().setTarget(view1).setClickable(false).setType(0).setLeft(DensityUtils.dpToPx(17)).setTop(DensityUtils.dpToPx(17) + 2).setBottom(DensityUtils.dpToPx(18)).setRight(DensityUtils.dpToPx(18)).build();
            Tutorial addHighlight2 = clickAction.addHighlight(0, build2);
            double measuredWidth2 = view1.getMeasuredWidth();
            Double.isNaN(measuredWidth2);
            double measuredHeight2 = view1.getMeasuredHeight();
            Double.isNaN(measuredHeight2);
            Tutorial addHollow2 = addHighlight2.addHollow(new TutorialHighlightItem(0, 5, 32, 0, 0, (int) (measuredWidth2 * 1.3d), (int) (measuredHeight2 * 1.3d), TutorialHighlightItem.HighlightShape.Rect));
            ArrowRefreshHeader arrowRefreshHeader2 = new ArrowRefreshHeader(0, 0, 0, 0, DensityUtils.dpToPx(16), 0, 14, null);
            addHollow2.addArrow(arrowRefreshHeader2);
        }
        String nodeText = UserGuideManager.INSTANCE.getNodeText(GuideStep.StepType.PhotoPic);
        // TextUtils.isEmpty is true for both null and "", so a step without text gets no hint at
        // all rather than an empty one.
        if (!TextUtils.isEmpty(nodeText)) {
            clickAction.addHint(new HintViewFactory(nodeText, 0.5f));
        }
        return clickAction;
    }

    /**
     * General single-highlight builder at index 0. Insets come from highLightedPadding, and hollow
     * size and shape are used as given. The highlight is non-clickable, and the click action
     * completes nodeTag and then calls performClick on targetView.
     */
    public final Tutorial createHighlight(View targetView, GuideStep.StepType nodeTag, boolean showHint, int arrowType, int arrowOffsetX, int arrowOffsetY, float hintBias, int hollowWidth, int hollowHeight, Padding highLightedPadding, TutorialHighlightItem.HighlightShape hollowType) {
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        Intrinsics.checkNotNullParameter(nodeTag, "nodeTag");
        Intrinsics.checkNotNullParameter(highLightedPadding, "highLightedPadding");
        Intrinsics.checkNotNullParameter(hollowType, "hollowType");
        // arrow type 1000 shows no arrow
        boolean noArrow = arrowType == 1000;
        HighlightOptions build = new HighlightOptions.Builder().setTarget(targetView).setType(0).setClickable(false).setLeft(highLightedPadding.getLeft()).setTop(highLightedPadding.getTop()).setBottom(highLightedPadding.getBottom()).setRight(highLightedPadding.getRight()).build();
        Tutorial highlight = new Tutorial().addHighlight(0, build).setTextGravity(89).addHollow(new TutorialHighlightItem(0, 5, 32, 0, 0, hollowWidth, hollowHeight, hollowType)).setClickAction(new HighlightClickAction(nodeTag, targetView));
        if (!noArrow) {
            highlight.addArrow(new ArrowRefreshHeader(0, arrowType, 0, 0, arrowOffsetX, arrowOffsetY, 13, null));
        }
        String nodeText = UserGuideManager.INSTANCE.getNodeText(nodeTag);
        // A hint is added only when showHint is set and the node has text; hintBias matters only
        // in that case.
        if (showHint && !TextUtils.isEmpty(nodeText)) {
            highlight.addHint(new HintViewFactory(nodeText, hintBias));
        }
        return highlight;
    }

    // Substitutes the default value for every parameter whose bit is set in mask.
    public static Tutorial createHighlight$default(TutorialFactory tutorialFactory, View view, GuideStep.StepType stepType, boolean showHint, int arrowType, int arrowOffsetX, int arrowOffsetY, float hintBias, int hollowWidth, int hollowHeight, Padding padding, TutorialHighlightItem.HighlightShape shapeType, int mask, Object marker) {
        // Bits 1 and 2 are never tested, so view and stepType always pass through. Example: mask 8
        // | 1024 = 1032 turns arrowType into 1002 and the shape into Circle, and leaves every
        // other argument as passed.
        return tutorialFactory.createHighlight(view, stepType, (mask & 4) != 0 ? true : showHint, (mask & 8) != 0 ? 1002 : arrowType, (mask & 16) != 0 ? 0 : arrowOffsetX, (mask & 32) != 0 ? 0 : arrowOffsetY, (mask & 64) != 0 ? 0.0f : hintBias, (mask & 128) != 0 ? 0 : hollowWidth, (mask & 256) != 0 ? 0 : hollowHeight, (mask & 512) != 0 ? new Padding(0, 0, 0, 0) : padding, (mask & 1024) != 0 ? TutorialHighlightItem.HighlightShape.Circle : shapeType);
    }

    /**
     * Builds a gesture-driven step. The target is highlight index 1 and stays clickable, the
     * overlay cannot be dismissed, and a LayoutViewFactory hint is always added. arrowType only
     * picks the slide direction: 1001 gives UP and any other value gives DOWN. listener is not
     * null-checked.
     */
    public final Tutorial createGestureHighlight(View targetView, GuideStep.StepType nodeTag, Function0<Unit> gestureDismiss, Guide.OnVisibilityChangedListener listener, boolean showHint, float hintBias, int arrowType) {
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        Intrinsics.checkNotNullParameter(nodeTag, "nodeTag");
        Intrinsics.checkNotNullParameter(gestureDismiss, "gestureDismiss");
        // No padding or hollow is set here. GestureDismissAction completes nodeTag before it calls
        // gestureDismiss.
        Tutorial clickAction = new Tutorial().addHighlight(1, new HighlightOptions.Builder().setTarget(targetView).setClickable(true).build()).setTextGravity(89).setDismissible(false).addHint(new LayoutViewFactory()).setGesture(true, arrowType == 1001 ? Guide.SlideDirection.UP : Guide.SlideDirection.DOWN).setClickAction(new GestureDismissAction(nodeTag, gestureDismiss)).setListener(listener);
        String nodeText = UserGuideManager.INSTANCE.getNodeText(nodeTag);
        if (showHint && !TextUtils.isEmpty(nodeText)) {
            // The layout hint is added first and the text hint second, only when showHint is set
            // and the node has text.
            clickAction.addHint(new HintViewFactory(nodeText, hintBias));
        }
        return clickAction;
    }

    // Substitutes the default value for every parameter whose bit is set in mask.
    public static Tutorial createGestureHighlight$default(TutorialFactory tutorialFactory, View view, GuideStep.StepType stepType, Function0 gestureDismiss, Guide.OnVisibilityChangedListener listener, boolean showHint, float hintBias, int arrowType, int mask, Object marker) {
        // Bits 1, 2 and 4 are never tested, so view, stepType and gestureDismiss always pass
        // through. The arrowType default of 1001 selects SlideDirection.UP.
        return tutorialFactory.createGestureHighlight(view, stepType, gestureDismiss, (mask & 8) != 0 ? null : listener, (mask & 16) != 0 ? true : showHint, (mask & 32) != 0 ? 0.0f : hintBias, (mask & 64) != 0 ? 1001 : arrowType);
    }

    /**
     * Immutable four-sided insets that createHighlight copies into HighlightOptions. The
     * constructor order is left, top, right, bottom, and Padding(0, 0, 0, 0) is the default used
     * by createHighlight$default.
     */
    public static final class Padding {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public final int getBottom() {
            return this.bottom;
        }

        public final int getLeft() {
            return this.left;
        }

        public final int getTop() {
            return this.top;
        }

        public final int getRight() {
            return this.right;
        }
    }
}
