/*
 * Shows a keyword search over texts in a dialog, with results in a paged list. Picking a result
 * hands it to the view model and closes the dialog. Submitting the search field builds a
 * SearchTag, and performSearch moves the LiveData observers from the previous tag to the new one
 * before the keyword request is sent. Load-more pages reuse the current tag. viewModel is assigned
 * from outside and must be set before a search runs, because the search path dereferences it with
 * !!.
 */
package unnamed

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import kotlin.LazyThreadSafetyMode
import kotlin.Unit
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrelio.xiaodupi.controller.main.photo.photoText.TextSearchActivity
import com.ralrelio.xiaodupi.model.SearchTag
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText

class TextSearchDialog(private val mTag: String = "default") :
    BaseAdaptDialog() {
    var viewModel: TextSearchViewModel? = null
    /**
     * Tag of the latest submitted search. Load-more requests stay inert until this is set.
     */
    private var currentTag: SearchTag? = null
    /**
     * Tag whose result and status LiveData this dialog currently observes, kept so the next search
     * can detach them.
     */
    private var observedTag: SearchTag? = null
    private val adapter = SearchResultAdapter(true, false)
    override fun getLayoutId(): Int {
        return R.layout.dialog_text_search
    }

    /**
     * The binding is inflated on first access, which happens in initViews during onCreate. Access
     * is unsynchronized, so it must stay on one thread.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        DialogTextSearchBinding.inflate(layoutInflater)
    }

    override fun getBinding(): DialogTextSearchBinding = bindingLazy.value

    private fun performSearch() {
        val tag = currentTag ?: return
        viewModel!!.registerTag(tag)
        viewModel!!.loadIfEmpty(tag, true)
        val textListMap = viewModel!!.getTextListMap()
        // Detaching the previous tag's observers stops an older search from overwriting the list
        // with its results.
        observedTag?.let {
            textListMap[it]?.removeObservers(viewLifecycleOwner)
            viewModel!!.getStatusMap()[it]?.removeObservers(viewLifecycleOwner)
        }
        observedTag = tag
        // This assumes registerTag or loadIfEmpty created an entry for the tag. An entry with no
        // value is replaced by a new LiveData holding an empty list, which the observer below then
        // receives.
        if (textListMap[tag]!!.value == null) {
            textListMap[tag] = MutableLiveData(arrayListOf())
        }
        // Each emission replaces the adapter data, reveals the result label and recomputes the
        // button margin, so the margin tracks the row count.
        textListMap[tag]!!.observe(viewLifecycleOwner, {
            adapter.setNewData(it.toMutableList())
            binding.tvResult.visibility = View.VISIBLE
            updateMoreButtonMargin()
        })
        // Only the two load-more states are forwarded to the load-more module, and any other state
        // is ignored.
        viewModel!!.getStatusMap()[tag]!!.observe(viewLifecycleOwner, {
            when (it) {
                RefreshViewModel.RefreshState.LoadMoreEnd -> adapter.loadMoreModule.loadMoreEnd()
                RefreshViewModel.RefreshState.LoadMoreComplete -> adapter.loadMoreModule.loadMoreComplete()
                else -> Unit
            }
        })
    }

    private fun updateMoreButtonMargin() {
        val layoutParams = binding.btnMore.layoutParams as ConstraintLayout.LayoutParams
        // The margin is 320 dp with no results and 28 dp once at least one row exists. px
        // converts it before it is applied.
        var bottomMargin = 320
        if (adapter.data.size > 0) {
            bottomMargin = 28
        }
        layoutParams.bottomMargin = bottomMargin.px
        binding.btnMore.layoutParams = layoutParams
    }

    private fun initViews() {
        binding.tvResult.visibility = View.GONE
        binding.recyclerView.apply {
            addItemDecoration(SpacingDecoration())
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TextSearchDialog.adapter
        }
        adapter.loadMoreModule.loadMoreView = SimpleLoadMoreView()
        // The next page is requested for currentTag. Before the first search nothing is loaded.
        adapter.loadMoreModule.setOnLoadMoreListener {
            currentTag?.let {
                viewModel?.loadMore(it, true, true)
            }
        }
        adapter.loadMoreModule.isEnableLoadMore = true
        // When tryBrvahItemClick returns true the click is dropped. Otherwise the chosen text is
        // emitted with mTag and the dialog closes.
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            if (ClickInvoker.tryBrvahItemClick(quickAdapter, view, position)) return@setOnItemClickListener
            val photoText = adapter.getItem(position)
            viewModel?.emitPhotoText(photoText, mTag)
            dismiss()
        }
        binding.viewSearchIcon.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            binding.etSearch.requestFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                binding.etSearch,
                0
            )
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The clear button is shown only while the field holds text. It is INVISIBLE rather
            // than GONE, so the layout does not shift.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.viewClearSearch.visibility =
                    if (binding.etSearch.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

        })
        // This accepts the IME search action or an Enter key event, where event may be null. The
        // tag is set and observers are wired before searchByKeyword is called. Returning true
        // consumes the action.
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                currentTag = SearchTag(binding.etSearch.text.toString(), true)
                performSearch()
                viewModel!!.searchByKeyword(currentTag!!)
                KeyboardUtils.hideKeyboard(binding.etSearch)
                true
            } else {
                false
            }
        }
        binding.etSearch.filters = arrayOf(BlankInputFilter())
        binding.viewClearSearch.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            binding.etSearch.setText("")
            KeyboardUtils.hideKeyboard(binding.etSearch)

        }
        binding.btnClose.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            dismiss()
        }
        // A click listener makes this view clickable, so taps on the blank area are consumed here
        // instead of reaching views below.
        binding.viewBlank.setOnClickListener(NoOpClickListener)
        binding.btnCancel.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            dismiss()
        }
        binding.btnMore.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // Opens the full search screen with the tag and a collect flag, using custom enter and
            // exit animations.
            val intent = Intent(requireContext(), TextSearchActivity::class.java).apply {
                putExtra("extraCanCollect", true)
                putExtra("send_tag", mTag)
            }
            startActivityWithTransition(intent, R.anim.textSearchEnter, R.anim.textSearchExit)
        }
    }

    override fun applyDialogStyle() {
        setStyle(
            STYLE_NORMAL,
            R.style.textSearchDialog
        )
    }

    override fun onDestroy() {
        // The keyboard is hidden through the search field's window token. This is skipped when the
        // dialog is no longer attached to a context.
        context?.let {
            (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                binding.etSearch.windowToken,
                0
            )
        }
        super.onDestroy()
    }

    override fun dismiss() {
        // The keyboard is hidden before the dialog is torn down.
        KeyboardUtils.hideKeyboard(binding.etSearch)
        super.dismiss()
    }

    override fun shouldAdjustForKeyboard(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any photo text emitted by the view model closes the dialog. This registers only if
        // viewModel was set before the view is created.
        viewModel?.getPhotoTextEvent()?.observeEvent(this, Observer<PhotoText> {
            dismiss()
        })
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // After 500 ms the search field is focused and the keyboard is shown, giving the dialog
        // time to appear first.
        Handler().postDelayed({
            binding.etSearch.requestFocus()
            context?.let {
                (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    binding.etSearch,
                    0
                )
            }
        }, 500)
    }

    /**
     * The first row gets a top offset and every row gets a bottom offset, both 15 converted by px.
     * Position 0 therefore has both, and each later row is separated only by the previous row's
     * bottom offset.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val vh = parent.getChildAdapterPosition(view)
            if (vh == 0) {
                outRect.top = 15f.px
            }
            outRect.bottom = 15f.px
        }
    }

    object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ClickInvoker.onClick(view)
        }
    }

    // Drops input that is blank
    class BlankInputFilter : InputFilter {
        /**
         * A blank insertion such as a single typed space returns an empty string and is discarded.
         * A pasted "a b" is not blank and is kept. A deletion passes an empty source, which is
         * blank, and the returned empty string still removes the text.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            if (source != null && source.isBlank())
                return ""
            return source ?: ""
        }
    }
}
