/*
 * Binds the main panel layout. inflate builds the view tree without attaching it, adds it to the
 * parent on request, and passes the root to bind. bind finds fifteen child views by ID in a fixed
 * order and throws NullPointerException naming the first one missing. The root must be a
 * ConstraintLayout and is stored twice, as rootView and rootLayout. Field names differ from the
 * IDs and the constructor parameter names, so the assignments in the constructor are the only map
 * between them.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class MainPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Bound from mainPanelFirstButton.
     */
    public final ScaleButton buyBtn;

    /**
     * Bound from mainPanelSecondButton.
     */
    public final ScaleButton closeBtn;

    /**
     * Bound from the shared contentLayout ID.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Bound from mainPanelThirdButton.
     */
    public final ScaleButton btnBought;

    /**
     * Bound from mainPanelRecycler.
     */
    public final RecyclerView clothRv;

    /**
     * Bound from mainPanelFirstImage.
     */
    public final ImageView titleIv;

    /**
     * Bound from mainPanelSecondImage.
     */
    public final ImageView previewIv;

    /**
     * Bound from mainPanelThirdImage.
     */
    public final ImageView currencyIv;

    /**
     * Bound from mainPanelFourthImage.
     */
    public final ImageView ivSale;

    /**
     * Bound from mainPanelFirstText.
     */
    public final TextView tipTv;

    /**
     * Bound from mainPanelSecondText.
     */
    public final TextView nameTv;

    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Bound from mainPanelSpace.
     */
    public final Space space;

    /**
     * Bound from mainPanelThirdText.
     */
    public final TextView priceTv;

    /**
     * Bound from mainPanelFourthText.
     */
    public final TextView tvSale;

    /**
     * Bound from mainPanelFifthText.
     */
    public final TextView tvCurrentPrice;

    /**
     * Parameters are positional, and many share a type. A swapped argument in the call from bind
     * would still compile but would attach the wrong widget to a field.
     */
    public MainPanelBinding(ConstraintLayout rootView, ScaleButton firstButton, ScaleButton secondButton, ConstraintLayout contentLayout, ScaleButton thirdButton,
                            RecyclerView recyclerView, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
                            TextView firstText, TextView secondText, ConstraintLayout mainLayout, Space space, TextView thirdText, TextView fourthText,
                            TextView fifthText) {
        this.rootView = rootView;
        this.buyBtn = firstButton;
        this.closeBtn = secondButton;
        this.contentLayout = contentLayout;
        this.btnBought = thirdButton;
        this.clothRv = recyclerView;
        this.titleIv = firstImage;
        this.previewIv = secondImage;
        this.currencyIv = thirdImage;
        this.ivSale = fourthImage;
        this.tipTv = firstText;
        this.nameTv = secondText;
        this.rootLayout = mainLayout;
        this.space = space;
        this.priceTv = thirdText;
        this.tvSale = fourthText;
        this.tvCurrentPrice = fifthText;
    }

    /**
     * Each lookup assigns id before calling findViewById, so a null result leaves id naming the
     * missing view for the throw at the end. Each cast assumes the ID resolves to the declared
     * widget type; a mismatch throws ClassCastException instead.
     */
    public static MainPanelBinding bind(View rootView) {
        int id = R.id.mainPanelFirstButton;
        ScaleButton scaleButton = (ScaleButton) rootView.findViewById(id);
        if (scaleButton != null) {
            id = R.id.mainPanelSecondButton;
            ScaleButton button = (ScaleButton) rootView.findViewById(id);
            if (button != null) {
                id = R.id.contentLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
                if (constraintLayout != null) {
                    id = R.id.mainPanelThirdButton;
                    ScaleButton actionButton = (ScaleButton) rootView.findViewById(id);
                    if (actionButton != null) {
                        id = R.id.mainPanelRecycler;
                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                        if (recyclerView != null) {
                            id = R.id.mainPanelFirstImage;
                            ImageView imageView = (ImageView) rootView.findViewById(id);
                            if (imageView != null) {
                                id = R.id.mainPanelSecondImage;
                                ImageView imageView2 = (ImageView) rootView.findViewById(id);
                                if (imageView2 != null) {
                                    id = R.id.mainPanelThirdImage;
                                    ImageView imageView3 = (ImageView) rootView.findViewById(id);
                                    if (imageView3 != null) {
                                        id = R.id.mainPanelFourthImage;
                                        ImageView imageView4 = (ImageView) rootView.findViewById(id);
                                        if (imageView4 != null) {
                                            id = R.id.mainPanelFirstText;
                                            TextView textView = (TextView) rootView.findViewById(id);
                                            if (textView != null) {
                                                id = R.id.mainPanelSecondText;
                                                TextView textView2 = (TextView) rootView.findViewById(id);
                                                if (textView2 != null) {
                                                    // The root is cast here, not looked up, because it
                                                    // serves as rootLayout; a root of another type fails
                                                    // at this cast.
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                                                    id = R.id.mainPanelSpace;
                                                    Space space = (Space) rootView.findViewById(id);
                                                    if (space != null) {
                                                        id = R.id.mainPanelThirdText;
                                                        TextView textView3 = (TextView) rootView.findViewById(id);
                                                        if (textView3 != null) {
                                                            id = R.id.mainPanelFourthText;
                                                            TextView textView4 = (TextView) rootView.findViewById(id);
                                                            if (textView4 != null) {
                                                                id = R.id.mainPanelFifthText;
                                                                TextView textView5 = (TextView) rootView.findViewById(id);
                                                                if (textView5 != null) {
                                                                    // constraintLayout2 is passed twice, filling both
                                                                    // rootView and rootLayout.
                                                                    return new MainPanelBinding(constraintLayout2, scaleButton, button, constraintLayout,
                                                                            actionButton, recyclerView, imageView, imageView2, imageView3,
                                                                            imageView4, textView, textView2, constraintLayout2, space, textView3,
                                                                            textView4, textView5);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root gets no parent-generated layout params and the view is returned
     * unattached.
     */
    public static MainPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // attachToParent is false so inflate returns the layout root rather than the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.mainPanel, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
