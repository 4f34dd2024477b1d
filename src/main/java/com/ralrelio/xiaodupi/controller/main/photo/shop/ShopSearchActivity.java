/*
 * Runs the shop search screen, where one text box drives either a product search or a store
 * search, chosen by two radio tabs. onCreate adds both result fragments to one container and shows
 * the product one, then loads recommended keywords once and shows them in a three-column grid. The
 * keyword grid, the keyboard's search key and a tapped keyword all end in submitSearch, which
 * sends the keyword to whichever fragment is current. Clearing the box resets both fragments and
 * hides results, and fragments call setFooterVisible while scrolling to fade the top bar.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.adapter.ShopKeywordsListAdapter;
import com.ralrelio.xiaodupi.controller.main.photo.shop.fragment.SearchBaseFragment;
import com.ralrelio.xiaodupi.model.shop.ShopRecommendKeyWord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppBaseActivity;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils;
import unnamed.ProductListFragment;
import unnamed.ShopSearchFragment;
import unnamed.SuccessCallback;
import unnamed.TagSpacingDecoration;

/**
 * 商店搜索
 */

public class ShopSearchActivity extends AppBaseActivity implements RadioGroup.OnCheckedChangeListener,
        ShopKeywordsListAdapter.KeywordClickListener,
        TextView.OnEditorActionListener, TextWatcher, SearchBaseFragment.FooterCallback {

    /**
     * Bound in onCreate by ButterKnife.bind, so these views are null until then and must not be
     * touched earlier.
     */
    @BindView(R.id.rl_top_container)
    public RelativeLayout rlTopContainer;
    @BindView(R.id.et_shop_search)
    public EditText etShopSearch;
    @BindView(R.id.rg_tab)
    public RadioGroup rgTab;
    @BindView(R.id.rb_product)
    public RadioButton rbProduct;
    @BindView(R.id.rb_shop)
    public RadioButton rbShop;
    @BindView(R.id.rv_tag_list)
    public RecyclerView rvTagList;

    /**
     * Starts true because the top bar is visible when the screen opens; animateTopContainer
     * compares against it to skip repeated requests.
     */
    public boolean topVisible = true; //是否显示Top View
    public FragmentManager fragmentManager;
    public SearchBaseFragment storeItemFragment;
    public SearchBaseFragment storeFragment;
    /**
     * Whichever result fragment is shown or was last shown; submitSearch and afterTextChanged act
     * only on this one.
     */
    public SearchBaseFragment currentFragment;
    public ShopKeywordsListAdapter keywordsAdapter;

    public ValueAnimator topAnimator;
    /**
     * Null until the first search or clear, then the last submitted keyword, or "" after the box
     * is emptied; handed to a fragment on each tab switch.
     */
    public String searchKeyword;
    /**
     * Null until the recommendation request succeeds; updateTagList does nothing while it is null.
     */
    public ShopRecommendKeyWord recommendKeyWord;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and before binding, so the views exist when they
        // are looked up.
        setContentView(R.layout.activity_shop_search);
        adjustViewForStatusWithHeight(this.findViewById(R.id.v_bg));
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        //传递入口关键字
        String searchKey = getIntent().getStringExtra("extra_search_key_word");
        // A keyword passed in by the caller only becomes the hint; submitSearch uses it as the
        // search term when the box is left empty.
        if (!TextUtils.isEmpty(searchKey)) {
            etShopSearch.setHint(searchKey);
        }

        fragmentManager = getSupportFragmentManager();
        if (storeItemFragment == null) {
            storeItemFragment = createFragment("chsStore/getStoreItemByName");
        }
        if (storeFragment == null) {
            storeFragment = createFragment("chsStore/getStoreByName");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_fragment_container, storeItemFragment);
        // Both fragments live in the same container at once; the store fragment is added hidden so
        // a tab switch only toggles visibility instead of rebuilding it.
        transaction.add(R.id.fl_fragment_container, storeFragment).hide(storeFragment);
        transaction.commitAllowingStateLoss();
        currentFragment = storeItemFragment;
        etShopSearch.setOnEditorActionListener(this);
        etShopSearch.addTextChangedListener(this);
        findViewById(android.R.id.content).setBackgroundResource(R.drawable.shop_bg_top);
        rgTab.setOnCheckedChangeListener(this);
        // Posting defers showing the keyboard until the text box is attached and laid out, since
        // it may not take the keyboard before then.
        etShopSearch.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(etShopSearch);
            }
        });
        setupRecyclerView();
        loadRecommendKeyWords();
    }

    //配置RecyclerView
    public final void setupRecyclerView() {
        rvTagList.setLayoutManager(new GridLayoutManager(this, 3));
        keywordsAdapter = new ShopKeywordsListAdapter(this);
        rvTagList.setAdapter(keywordsAdapter);
        rvTagList.addItemDecoration(new TagSpacingDecoration());
    }

    //加载默认推荐关键词
    public void loadRecommendKeyWords() {
        HashMap postParam = new HashMap<>();
        requestSimple("chsStore/getShopRecommendKeyWord", postParam, JSONObject.class, false, false, new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                JSONObject response = (JSONObject) o;
                recommendKeyWord = JsonUtils.getInstance().fromJson(response.toString(), ShopRecommendKeyWord.class);
                updateTagList();
            }
        });
    }

    //更新推荐词
    public final void updateTagList() {
        if (recommendKeyWord == null) {
            return;
        }
        List<String> keywords = new ArrayList<>();
        // The word list follows the checked tab: product tab uses the item list, shop tab the shop
        // list, and a missing list leaves an empty one so the grid clears.
        if (rgTab.getCheckedRadioButtonId() == R.id.rb_product) {
            if (recommendKeyWord.getItem() != null && recommendKeyWord.getItem().getWordList() != null) {
                keywords = recommendKeyWord.getItem().getWordList();
            }
        } else if (rgTab.getCheckedRadioButtonId() == R.id.rb_shop) {
            if (recommendKeyWord.getShop() != null && recommendKeyWord.getShop().getWordList() != null) {
                keywords = recommendKeyWord.getShop().getWordList();
            }
        }
        // The adapter keeps the model's list itself, not a copy, and needs notifyDataSetChanged to
        // redraw.
        keywordsAdapter.setKeywords(keywords);
        keywordsAdapter.notifyDataSetChanged();
    }


    //创建searchFragment
    public final SearchBaseFragment createFragment(String url) {
        SearchBaseFragment fragment;
        // Only the product-item url gets ProductListFragment; any other url, including the store
        // url, gets ShopSearchFragment.
        if (url.equals("chsStore/getStoreItemByName")) {
            fragment = new ProductListFragment();
        } else {
            fragment = new ShopSearchFragment();
        }
        Bundle bundle = new Bundle();
        // The fragment receives its request url through the "ShopSearchUrl" argument.
        bundle.putString("ShopSearchUrl", url);
        fragment.setArguments(bundle);
        return fragment;
    }


    //切换控制器
    public final void switchFragment(SearchBaseFragment fragment, String url) {
        // Called from onCheckedChanged after the new tab is checked, so the keyword grid already
        // shows the new tab's words.
        updateTagList();
        if (fragment == null) {
            fragment = createFragment(url);
        }
        // Passes the last submitted keyword, which may still be null if nothing was searched yet,
        // so the newly shown fragment has the same term.
        fragment.setPendingKeyword(searchKeyword);
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A fragment already added in onCreate is only shown; adding it again to the container
        // would be an error.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_fragment_container, fragment);
        }
        transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
        currentFragment = fragment;

    }


    /**
     * 搜索
     */
    public final void submitSearch() {
        // Trimmed text wins, else the hint. For example "  lamp " becomes "lamp" with the cursor
        // at 4; an empty box with hint "lamp" searches "lamp" and writes it into the box.
        String newKeyword = etShopSearch.getText().toString().trim();
        if (TextUtils.isEmpty(newKeyword)) {
            newKeyword = etShopSearch.getHint().toString().trim();
        }
        searchKeyword = newKeyword;
        // Writing the keyword back fires afterTextChanged; with a non-empty keyword that does
        // nothing, but an empty one triggers the full reset there.
        etShopSearch.setText(searchKeyword);
        etShopSearch.setSelection(searchKeyword.length());
        if (!TextUtils.isEmpty(searchKeyword)) {
            currentFragment.search(searchKeyword);
            // The fragment may have been hidden by afterTextChanged when the box was cleared, so
            // it is shown again here.
            if (!currentFragment.isVisible()) {
                fragmentManager.beginTransaction().show(currentFragment).commitAllowingStateLoss();
            }
            KeyboardUtils.hideKeyboard(this);
            etShopSearch.clearFocus();
            rvTagList.setVisibility(View.GONE);
        }
    }


    /**
     * 点击热词搜索
     */
    @Override
    public void onKeywordClick(String keyword) {
        // The tapped word is written into the box first because submitSearch reads its keyword
        // back from the box.
        etShopSearch.setText(keyword);
        etShopSearch.setSelection(keyword.length());
        submitSearch();
    }


    /*****************
     * TextWatcher
     ***************/
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only a fully empty box counts as a clear: the tag grid comes back, the keyword is reset
        // and both fragments drop their lists, not only the current one.
        if (editable.toString().length() == 0) {
            updateTagList();
            rvTagList.setVisibility(View.VISIBLE);
            searchKeyword = "";
            if (storeItemFragment != null) {
                storeItemFragment.resetList();
            }
            if (storeFragment != null) {
                storeFragment.resetList();
            }
            // Results stay hidden until the next submitSearch shows the current fragment again.
            if (currentFragment.isVisible()) {
                fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }
        }
    }


    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The event is null when the keyboard sends only an action id, so the null check keeps a
        // plain IME search from crashing; true tells the box the action was handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            submitSearch();
            return true;
        }
        return false;
    }


    //切换控制器
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SearchBaseFragment fragment;
        String url;
        // Radio ids other than the two tabs are ignored and leave the current fragment in place.
        if (checkedId == R.id.rb_product) {
            fragment = storeItemFragment;
            url = "chsStore/getStoreItemByName";
        } else if (checkedId == R.id.rb_shop) {
            fragment = storeFragment;
            url = "chsStore/getStoreByName";
        } else {
            return;
        }

        switchFragment(fragment, url);
    }


    /**
     * Called by the result fragments; it fades the top bar in or out and also puts the keyboard
     * away so it does not cover the list.
     */
    @Override
    public void setFooterVisible(boolean visible) {
        //上下page的header和tab隐藏
        animateTopContainer(visible);
        //软键盘收起
        KeyboardUtils.hideKeyboard(etShopSearch);
        etShopSearch.clearFocus();
    }

    //动画展示隐藏topbar区域
    public final void animateTopContainer(boolean visible) {
        // A request that matches the current state, or arrives while a fade is still running, is
        // dropped without updating topVisible, so it has to be repeated after the fade ends.
        if (topVisible != visible) {
            if (topAnimator == null || !topAnimator.isRunning()) {
                topVisible = visible;
                // Showing runs alpha 0 to 1 and hiding runs 1 to 0, both over 500 ms at constant
                // speed.
                topAnimator = ValueAnimator.ofFloat(topVisible ? 0 : 1, topVisible ? 1 : 0);
                topAnimator.setDuration(500);
                topAnimator.setInterpolator(new LinearInterpolator());
                topAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        rlTopContainer.setAlpha((Float) valueAnimator.getAnimatedValue());
                        // Below 0.01 alpha the bar is marked INVISIBLE so it stops taking touches
                        // but still keeps its space in the layout.
                        rlTopContainer.setVisibility(((Float) valueAnimator.getAnimatedValue()).floatValue() < 0.01F ? View.INVISIBLE : View.VISIBLE);
                    }
                });
                topAnimator.start();
            }
        }
    }
}
