/*
 * Shows a screen where the user types a text, picks a tag from a four-column grid, and uploads
 * both. onCreate wires the listeners first, which creates the adapter, and then requests the tag
 * list; the server's reply supplies the tags, the per-tag length limits and the text length limit.
 * Each edit trims the text to the limit, moves the selection to the first tag whose limit covers
 * the current length, and updates the submit button's look. Submitting checks the text and tag
 * again, uploads them, and on success finishes with RESULT_OK.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText

import com.ralrelio.xiaodupi.R

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.model.photo.photoText.UploadTagList
import org.json.JSONObject
import unnamed.AddUserTextBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.ClickFilter
import unnamed.DensityUtils
import unnamed.DialogCommonContentTextBinding
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import unnamed.ApiServiceProvider
import unnamed.TextTagAdapter
import unnamed.ToastHelper
import unnamed.ViewBindingActivity
import unnamed.request

@Route(path = "/chs/AddUserText")
class AddUserTextActivity : ViewBindingActivity() {

  /**
   * Lazy without synchronization, so it must only be touched from the main thread; createBinding
   * returns this same instance, so the listeners act on the views that are shown.
   */
  private val binding: AddUserTextBinding by lazy(LazyThreadSafetyMode.NONE) {
    AddUserTextBinding.inflate(layoutInflater)
  }

  /**
   * Stays null until the tag request succeeds; while it is null, selectTag picks nothing.
   */
  private var tagLimits: ArrayList<Int>? = null

  /**
   * Used until the server's textLimit replaces it.
   */
  private var textLimit = 50

  /**
   * -1 means no tag has been matched yet.
   */
  private var selectedIndex = -1

  private lateinit var adapter: TextTagAdapter

  override fun createBinding(): AddUserTextBinding = binding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyStatusBarMargin(
      arrayListOf(
        binding.ivBack,
        binding.titleBar,
        binding.btnSubmit
      )
    )
    // Must run before loadTags, because it assigns the lateinit adapter that loadTags' success
    // callback fills.
    bindListeners()
    loadTags()
  }

  private fun loadTags() {
    ApiServiceProvider.getService(ChsApi::class.java)
      .uploadTextIndex(emptyMap()).request(
      object : BaseResponseObserver<UploadTagList>() {
        override fun onSuccess(data: UploadTagList) {
          adapter.setList(data.tagList)
          adapter.notifyDataSetChanged()
          // Both limits are set only after the list is shown, so text typed before the reply is
          // checked against the default limit of 50.
          tagLimits = data.getTagLimitList()
          textLimit = data.textLimit
        }
      }
    )
  }

  private fun bindListeners() {
    binding.ivBack.setOnClickListener(object: View.OnClickListener {
      override fun onClick(v: View?) {
        if (ClickInvoker.onClick(v)) {
          return
        }
        val content = binding.etContent.text.toString()
        // Leaving with typed text asks for confirmation first; the confirm button goes back and
        // then dismisses the dialog, and cancel only closes it.
        if (content.isNotEmpty()) {
          CommonDialog.Builder(this@AddUserTextActivity)
            .setStyle(1)
            .setContentHandler(0) { view ->
              (view as DialogCommonContentTextBinding).tvText.text = getString(R.string.dialog_exit_edit_text)
            }
            .setCancelable(false)
            .configConfirm { config ->
              config.setText(getString(R.string.dialog_confirm))
              config.onClick = { confirmDialog ->
                onBackPressed()
                confirmDialog.dismiss()
              }
            }
            .configCancel { config ->
              config.setText(getString(R.string.dialog_cancel))
            }
            .build().show()
        } else {
          onBackPressed()
        }
      }
    })
    // Waits 500 ms so the field is attached and focused before the keyboard is requested.
    Handler().postDelayed({
      binding.etContent.requestFocus()
      val inputManager: InputMethodManager =
        this@AddUserTextActivity
          .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputManager.showSoftInput(binding.etContent, 0)
    }, 500)
    binding.btnSubmit.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        if (ClickInvoker.onClick(v)) {
          return
        }
        submitText()
      }
    })
    binding.etContent.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {

        var len = binding.etContent.text.toString().length
        // Example with textLimit 50: pasting until the field holds 53 characters cuts it to the
        // first 50 and puts the cursor at 50. The setText call fires this watcher again with
        // length 50, which is not over the limit, so the trimming does not repeat.
        if (len > textLimit) {
          val str: String = binding.etContent.text.toString()
          val newStr = str.substring(0, textLimit)
          binding.etContent.setText(newStr)
          val editable: Editable = binding.etContent.text
          Selection.setSelection(editable, textLimit)
          ToastHelper.show(getString(R.string.toast_text_over_limit))
          len = textLimit
        }
        // Gets the already-trimmed length, so the chosen tag never reflects more characters than
        // the field keeps.
        selectTag(len)
        refreshSubmitButton()
      }
    })

    adapter = TextTagAdapter()
    binding.rvTag.adapter = adapter
    // The span count of 4 must match the value given to GridSpacingDecoration, or the edge spacing
    // lands on the wrong columns.
    binding.rvTag.layoutManager = GridLayoutManager(this, 4)
    binding.rvTag.addItemDecoration(GridSpacingDecoration(4))
    adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
      override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
          return
        }
        // Choosing a tag by hand hides the keyboard and then updates the button's look.
        this@AddUserTextActivity.adapter.selectPosition(position)
        val inputManager: InputMethodManager =
          this@AddUserTextActivity
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.etContent.windowToken, 0)
        refreshSubmitButton()
      }
    })
  }

  // Selects the first tag whose length limit covers the current text length
  private fun selectTag(len: Int) {
    // Example with limits [10, 30, 50] and a length of 25: index 0 fails and index 1 matches. If
    // the length exceeds every limit, selectedIndex keeps its old value. The grid is redrawn only
    // when the index changes.
    var refresh = false
    val limits = tagLimits
    if (limits != null) {
      for (index in limits.indices) {
        if (len <= limits[index]) {
          if (selectedIndex != index) {
            refresh = true
          }
          selectedIndex = index
          break
        }
      }
      // Runs on every edit once limits exist, even when the selected index stays the same.
      adapter.setMinLimit(len)
    }
    if (refresh) {
      adapter.notifyDataSetChanged()
    }
  }

  private fun refreshSubmitButton() {
    val content = binding.etContent.text.toString()
    val selectTag = adapter.getSelectedTag()
    // Only the background changes and the button stays clickable, so submitText repeats both
    // checks and shows a toast for whichever is missing.
    binding.btnSubmit.setBackgroundResource(if (TextUtils.isEmpty(content) || TextUtils.isEmpty(selectTag)) {
      R.drawable.btn_submit_disabled
    } else {
      R.drawable.btn_submit_enabled
    })
  }

  private fun submitText() {
    // A second guard after ClickInvoker in the click listener; a fast repeat click returns before
    // any request is sent.
    if (ClickFilter.isFastClick()) {
      return
    }
    val content = binding.etContent.text.toString()
    if (TextUtils.isEmpty(content)) {
      ToastHelper.show(getString(R.string.toast_content_empty))
      return
    }
    val tag = adapter.getSelectedTag()
    if (TextUtils.isEmpty(tag)) {
      ToastHelper.show(getString(R.string.toast_tag_empty))
      return
    }

    // The activity is passed to request along with the observer; only success is handled here,
    // showing a toast, setting RESULT_OK and closing the screen.
    ApiServiceProvider.getService(ChsApi::class.java)
      .uploadText(tag, content).request(
      this, object : BaseResponseObserver<JSONObject>() {
        override fun onSuccess(data: JSONObject) {
          ToastHelper.show(getString(R.string.toast_upload_success))
          setResult(Activity.RESULT_OK)
          finish()
        }
      }
    )
  }

  /**
   * Gives grid items 10dp side gaps and 8dp vertical gaps, with 20dp at the outer left and right
   * columns and 10dp above the first row.
   */
  private class GridSpacingDecoration(val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
      outRect: Rect, view: View,
      parent: RecyclerView, state: RecyclerView.State
    ) {
      super.getItemOffsets(outRect, view, parent, state)
      val position = parent.getChildAdapterPosition(view) // item position

      with(outRect) {
        top = DensityUtils.dp2px(8)
        // Example with 4 columns: position 5 gives 5 % 4 = 1, so it is in neither edge column and
        // gets top 8, left 10 and right 10.
        if (position < spanCount) { // top edge
          top = DensityUtils.dp2px(10)
        }
        bottom = DensityUtils.dp2px(8) // item bottom
        left = DensityUtils.dp2px(10)
        right = DensityUtils.dp2px(10)
        if (isFirstColumn(position)) { // first column
          left = DensityUtils.dp2px(20)
        }
        if (isLastColumn(position)) { // last column
          right = DensityUtils.dp2px(20)
        }
      }
    }

    private fun isFirstColumn(pos: Int): Boolean {
      // Position 4 gives 4 % 4 = 0, so it is in the first column and gets a 20dp left gap.
      return pos % spanCount == 0
    }

    private fun isLastColumn(pos: Int): Boolean {
      // Position 7 gives 7 % 4 = 3, which equals spanCount - 1, so it is in the last column and
      // gets a 20dp right gap.
      return pos % spanCount == spanCount - 1
    }

  }
}
