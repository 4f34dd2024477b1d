/*
 * Shows a dialog where the user picks one report type from a two-column grid and confirms it. The
 * constructor keeps the type list, and onCreate calls initViews. initViews wires the close and
 * confirm buttons, builds a ReportTypeAdapter over the list and makes item taps move the adapter's
 * selected position. Confirming reads the adapter's selected item, hands it to the listener set
 * through setOnSelectedListener if there is one, and dismisses. ReportModel carries one entry: a
 * string resource id for the label plus a type string, and two models are equal when both values
 * match.
 */
package com.ralrelio.component.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.ralrelio.component.base.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppHolder;
import unnamed.BaseBindingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ClickInvoker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.ReportNewDialogBinding;
import unnamed.ReportTypeAdapter;
import kotlin.Unit;

public final class ReportNewDialog extends BaseBindingDialog<ReportNewDialogBinding> {

    /**
     * List shown in the grid; it is kept as passed and handed to the adapter only in initViews.
     */
    public final List<ReportModel> types;
    /**
     * Stays null until initViews runs from onCreate, so confirmSelection can only work after the
     * dialog has been created.
     */
    public ReportTypeAdapter adapter;
    /**
     * Optional; when it is null, confirming only dismisses the dialog and reports no choice.
     */
    public Function1<? super ReportModel, Unit> listener;

    @Override
    public Function1<LayoutInflater, ReportNewDialogBinding> getBindingInflater() {
        return ReportNewDialogInflater.INSTANCE;
    }

    public ReportNewDialog(Context context, List<ReportModel> typeList) {
        super(context, R.style.ReportNewDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(typeList, "typeList");
        types = typeList;
    }

    /**
     * Static accessor the anonymous item click listener uses to reach the adapter field of the
     * enclosing dialog.
     */
    public static final ReportTypeAdapter getAdapter(ReportNewDialog dialog) {
        return dialog.adapter;
    }

    @Override
    public void applyWindowInsets() {
        // The immersion bar setup needs the top activity; checkNotNull throws if AppHolder has
        // none.
        Activity activity = AppHolder.getInstance().getTopActivity();
        Intrinsics.checkNotNull(activity);
        ImmersionBar.with(activity, this).init();
    }

    public final void initViews() {
        getBinding().btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v){
                // When ClickInvoker.onClick returns true the click is dropped and the dialog stays
                // open.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                dismiss();
            }
        });
        getBinding().btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v){
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                confirmSelection();
            }
        });

        adapter = new ReportTypeAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseItemAdapter, View view, int position){
                // A true result from tryBrvahItemClick skips the selection change for this tap.
                if (ClickInvoker.tryBrvahItemClick(baseItemAdapter, view, position)) {
                    return;
                }
                Intrinsics.checkNotNullParameter(baseItemAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Only marks the tapped cell as selected; nothing reaches the listener until the
                // confirm button is pressed.
                getAdapter(ReportNewDialog.this).setSelectedPosition(position);
            }
        });

        RecyclerView recyclerView = getBinding().rvReportType;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvReportType");
        // Two columns, so five types, for example, fill three rows, with one cell in the last row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        RecyclerView recyclerView2 = getBinding().rvReportType;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.rvReportType");
        recyclerView2.setAdapter(adapter);

        adapter.setData(types);
    }

    public final void confirmSelection() {
        // The adapter's current selection is passed on exactly as getSelectedItem returns it.
        ReportModel selectedType = adapter.getSelectedItem();
        // Read into a local so the null check and the call both use the same value.
        Function1<? super ReportModel, Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke(selectedType);
        }
        dismiss();
    }

    @NotNull
    public final ReportNewDialog setOnSelectedListener(@NotNull Function1<? super ReportModel, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;

        // Returns this so that creating the dialog and setting the listener can be chained.
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews uses getBinding(), so it runs only after the base onCreate has finished.
        initViews();
    }

    public static final class ReportModel {

        public final int nameRes;
        @NotNull
        public final String type;

        public ReportModel(int nameRes, @NotNull String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.nameRes = nameRes;
            this.type = type;
        }

        public final int getNameRes() {
            return nameRes;
        }

        @NotNull
        public final String getType() {
            return type;
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ReportModel) {
                    ReportModel that = (ReportModel)other;
                    // Equal only when both the label resource id and the type string match.
                    if (nameRes == that.nameRes && Intrinsics.areEqual(type, that.type)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // Combines both fields as 31 * nameRes plus the type's hash, so equal models get equal
            // hashes; for example nameRes 2 gives 62 plus the hash of type.
            int result = nameRes * 31;
            String typeValue = type;
            return result + (typeValue != null ? typeValue.hashCode() : 0);
        }

        @NotNull
        public String toString() {
            return "ReportModel(nameRes=" + nameRes + ", type=" + type + ")";
        }
    }
}
