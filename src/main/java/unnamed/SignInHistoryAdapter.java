/*
 * Binds each SignInCalendarModel to the calendar view of one item_sign_in_history row, one month
 * per row. LoadMoreModule lets further pages be appended to the same list.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.school.sign.CalendarSignInView;

/**
 * Sign-in history (SignInHistoryActivity): one month's calendar a row, titled with the month.
 */
public class SignInHistoryAdapter extends BaseQuickAdapter<SignInCalendarModel, BaseViewHolder> implements LoadMoreModule {

    public SignInHistoryAdapter() {
        super(R.layout.item_sign_in_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignInCalendarModel item) {
        CalendarSignInView calendarView = holder.getView(R.id.calendar_sign_in_history);
        calendarView.setSignInfo(item);
        // A null title falls back to the month, while an empty title is kept as it is and shown
        // blank.
        calendarView.setTitle(item.getTitle() != null ? item.getTitle() : item.getMonth());
    }
}
