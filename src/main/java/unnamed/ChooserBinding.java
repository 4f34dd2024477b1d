/*
 * Binds the views of the chooser layout to typed final fields so callers reach them without
 * repeated lookups. inflate creates the layout and passes it to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when every lookup succeeds. The first
 * id that is not found is reported by its resource name in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.mine.view.LevelStageView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public final class ChooserBinding implements RootViewHolder {
	/**
	 * The inflated root itself, returned by getRoot; bind casts it to ConstraintLayout only after
	 * every child lookup succeeds, so a root of another type fails there with ClassCastException.
	 */
	public final ConstraintLayout rootView;
	/**
	 * Looked up by id inside the root, so it is a separate view from rootView.
	 */
	public final ConstraintLayout containerLayout;
	public final RoundedAvatarView avatarView;
	public final ScaleButton backButton;
	/**
	 * The ten badge icons are filled from the constructor's fifth through fourteenth arguments, in
	 * the order given.
	 */
	public final ImageView badgeIcon1;
	public final ImageView badgeIcon2;
	public final ImageView badgeIcon3;
	public final ImageView badgeIcon4;
	public final ImageView badgeIcon5;
	public final ImageView badgeIcon6;
	public final ImageView badgeIcon7;
	public final ImageView badgeIcon8;
	public final ImageView badgeIcon9;
	public final ImageView badgeIcon10;
	public final RecyclerView recyclerView;
	public final LevelStageView levelView1;
	public final LevelStageView levelView2;
	public final LevelStageView levelView3;
	public final TextView nameText;
	public final VipNameView vipNameView;
	public final TextView infoText1;
	public final TextView infoText2;
	/**
	 * Plain Views: bind keeps the untyped result of findViewById for both.
	 */
	public final View divider1;
	public final View divider2;
	/**
	 * Stores each view as given; the parameter order differs from the field order, since the
	 * avatar and back button come before the container, and bind passes its arguments in this
	 * parameter order.
	 */
	public ChooserBinding(ConstraintLayout rootView, RoundedAvatarView avatarView, ScaleButton backButton, ConstraintLayout containerLayout, ImageView badgeIcon1, ImageView badgeIcon2, ImageView defaultImg, ImageView renzhuangBase, ImageView renzhuangFrame, ImageView vipFlag, ImageView specialBadge, ImageView extra, ImageView extra2, ImageView extra3, RecyclerView recyclerView, LevelStageView levelView1, LevelStageView levelView2, LevelStageView levelView3, TextView nameText, VipNameView vipNameView, TextView infoText1, TextView infoText2, View stageHeader, View topLine) {
		this.rootView = rootView;
		this.containerLayout = containerLayout;
		this.avatarView = avatarView;
		this.backButton = backButton;
		this.badgeIcon1 = badgeIcon1;
		this.badgeIcon2 = badgeIcon2;
		this.badgeIcon3 = defaultImg;
		this.badgeIcon4 = renzhuangBase;
		this.badgeIcon5 = renzhuangFrame;
		this.badgeIcon6 = vipFlag;
		this.badgeIcon7 = specialBadge;
		this.badgeIcon8 = extra;
		this.badgeIcon9 = extra2;
		this.badgeIcon10 = extra3;
		this.recyclerView = recyclerView;
		this.levelView1 = levelView1;
		this.levelView2 = levelView2;
		this.levelView3 = levelView3;
		this.nameText = nameText;
		this.vipNameView = vipNameView;
		this.infoText1 = infoText1;
		this.infoText2 = infoText2;
		this.divider1 = stageHeader;
		this.divider2 = topLine;
	}
	
	/**
	 * Satisfies RootViewHolder with the concrete ConstraintLayout type.
	 */
	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}
	
	/**
	 * Inflates with no parent, so the layout root gets no layout params from a parent.
	 */
	public static ChooserBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	/**
	 * parent must be non-null when attachToParent is true, because it is then used directly.
	 */
	public static ChooserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing false makes inflate return the layout root rather than the parent, so bind
		// receives the layout itself; parent is still passed so that its layout params apply to
		// the root.
		View view = inflater.inflate(R.layout.chooser, parent, false);
		// Attaching by hand after inflation puts the view in the parent while keeping a reference
		// to the inflated root.
		if (attachToParent) {
			parent.addView(view);
		}
		// bind throws if any required child is missing, and this happens after the view may
		// already be attached.
		return bind(view);
	}
	
	/**
	 * Each lookup either continues to the next id or falls through to the error below. Example: if
	 * avatar_view, back_button and container_layout resolve but badge_icon1 does not, missingId is
	 * left at R.id.badge_icon1 and that name is reported.
	 */
	public static ChooserBinding bind(View rootView) {
		// Tracks the id being looked up so a missing view can be named in the error.
		int missingId = R.id.avatar_view;
		RoundedAvatarView roundedAvatarView = (RoundedAvatarView)rootView.findViewById(missingId);
		if (roundedAvatarView != null) {
			missingId = R.id.back_button;
			ScaleButton scaleButton = (ScaleButton)rootView.findViewById(missingId);
			if (scaleButton != null) {
				missingId = R.id.container_layout;
				ConstraintLayout constraintLayout2 = (ConstraintLayout)rootView.findViewById(missingId);
				if (constraintLayout2 != null) {
					missingId = R.id.badge_icon1;
					ImageView imageView = (ImageView)rootView.findViewById(missingId);
					if (imageView != null) {
						missingId = R.id.badge_icon2;
						ImageView imageView2 = (ImageView)rootView.findViewById(missingId);
						if (imageView2 != null) {
							missingId = R.id.badge_icon3;
							ImageView imageView4 = (ImageView)rootView.findViewById(missingId);
							if (imageView4 != null) {
								missingId = R.id.badge_icon4;
								ImageView imageView5 = (ImageView)rootView.findViewById(missingId);
								if (imageView5 != null) {
									missingId = R.id.badge_icon5;
									ImageView imageView6 = (ImageView)rootView.findViewById(missingId);
									if (imageView6 != null) {
										missingId = R.id.badge_icon6;
										ImageView imageView7 = (ImageView)rootView.findViewById(missingId);
										if (imageView7 != null) {
											missingId = R.id.badge_icon7;
											ImageView imageView8 = (ImageView)rootView.findViewById(missingId);
											if (imageView8 != null) {
												missingId = R.id.badge_icon8;
												ImageView imageView9 = (ImageView)rootView.findViewById(missingId);
												if (imageView9 != null) {
													missingId = R.id.badge_icon9;
													ImageView imageView10 = (ImageView)rootView.findViewById(missingId);
													if (imageView10 != null) {
														missingId = R.id.badge_icon10;
														ImageView imageView11 = (ImageView)rootView.findViewById(missingId);
														if (imageView11 != null) {
															missingId = R.id.chooser_recycler_view;
															RecyclerView recyclerView = (RecyclerView)rootView.findViewById(missingId);
															if (recyclerView != null) {
																missingId = R.id.level_view1;
																LevelStageView levelStageView = (LevelStageView)rootView.findViewById(missingId);
																if (levelStageView != null) {
																	missingId = R.id.level_view2;
																	LevelStageView levelStageView2 = (LevelStageView)rootView.findViewById(missingId);
																	if (levelStageView2 != null) {
																		missingId = R.id.level_view3;
																		LevelStageView levelStageView3 = (LevelStageView)rootView.findViewById(missingId);
																		if (levelStageView3 != null) {
																			missingId = R.id.name_text;
																			TextView textView4 = (TextView)rootView.findViewById(missingId);
																			if (textView4 != null) {
																				missingId = R.id.vip_name_view;
																				VipNameView vipNameView2 = (VipNameView)rootView.findViewById(missingId);
																				if (vipNameView2 != null) {
																					missingId = R.id.info_text1;
																					TextView textView = (TextView)rootView.findViewById(missingId);
																					if (textView != null) {
																						missingId = R.id.info_text2;
																						TextView textView2 = (TextView)rootView.findViewById(missingId);
																						if (textView2 != null) {
																							missingId = R.id.divider1;
																							// Divider lookups keep the plain View type with no
																							// cast.
																							View view = rootView.findViewById(missingId);
																							if (view != null) {
																								missingId = R.id.divider2;
																								View view2 = rootView.findViewById(missingId);
																								if (view2 != null) {
																									// Reached only when every lookup returned non-null;
																									// the cast of the root happens here.
																									return new ChooserBinding((ConstraintLayout)rootView, roundedAvatarView, scaleButton, constraintLayout2, imageView, imageView2, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, recyclerView, levelStageView, levelStageView2, levelStageView3, textView4, vipNameView2, textView, textView2, view, view2);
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
									}
								}
							}
						}
					}
				}
			}
		}
		
		// getResourceName gives the full package:type/entry name of the id, which makes the
		// message readable.
		String resourceName = rootView.getResources().getResourceName(missingId);
		// Throws instead of returning null, so callers never get a partly bound object.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
}
