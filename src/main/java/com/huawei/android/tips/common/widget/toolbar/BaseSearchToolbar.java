/*
 * Provides the shared search behaviour for toolbars that host an HwSearchView. The constructor
 * computes sizes and then calls the subclass's initView, which inflates a layout and passes its
 * search view to setupSearchView. Text the user types reaches the registered queryListener through
 * an inner listener, while setQueryText mutes the change callback during programmatic edits.
 * Subclasses run the open and close transitions and report them through the notify methods. Those
 * methods fan out to every registered OnOpenSearchListener and switch the search view's
 * accessibility visibility when a transition ends.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.content.Context;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import ability.install.AppUtils;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.OnOpenSearchListener;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

public abstract class BaseSearchToolbar extends Toolbar {
    /**
     * OnClickOpenSearchListener.
     */
    public interface OnClickOpenSearchListener {
        /**
         * onClickOpenSearch.
         * @param baseSearchToolbar BaseSearchToolbar
         * @return true if event is consumed
         */
        boolean onClickOpenSearch(BaseSearchToolbar baseSearchToolbar);
    }
    /**
     * OnCanOpenSearchCallback.
     */
    public interface OnCanOpenSearchCallback{
        /**
         * canOpenSearch.
         * @return true if can open.
         */
        boolean canOpenSearch();
    }

    public static final int NO_FLAGS = 0;

    ImageView backButton;
    /**
     * 搜索View.
     */
    HwSearchView searchView;
    int searchHeight;
    int gapSize;
    /**
     * Set in the constructor to searchHeight + gapSize, which is 48dp + 4dp = 52dp in pixels;
     * subclasses scale it by the open progress to make room for the back button beside the search
     * box.
     */
    int expandedWidth;
    /**
     * 标记搜索是否处于展开的状态.
     */
    boolean expanded = false;
    /**
     * 搜索内容监听器.
     */
    SearchView.OnQueryTextListener queryListener = null;
    /**
     * 打开搜索框是否有动画效果.
     */
    boolean animateOnOpen = true;

    /**
     * 搜索内容改变时，是否抑制queryListener的回调.
     */
    private boolean suppressQueryCallback = false;

    /**
     * 搜索栏左右两边的padding.
     */
    int sidePadding;

    /**
     * 注册的OpenSearchListener 集合.
     */
    private final List<OnOpenSearchListener> openSearchListeners = AppUtils.newArrayList();

    /**
     * Sits between the SearchView and queryListener: it drops change events while
     * suppressQueryCallback is set, and it trims submitted queries before forwarding them.
     */
    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
            // Returning true marks a muted programmatic change as handled, so the SearchView also
            // skips its own default handling for it.
            if (suppressQueryCallback) {
                return true;
            }
            Optional.ofNullable(queryListener)
                    .ifPresent(new QueryTextChangeConsumer(newText));
            // Return false to let the search view handle the default
            // implementation which displays the suggestions if they exist
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Trims surrounding whitespace, so a query of "  abc " is forwarded as "abc".
            String realQuery = String.valueOf(query).trim();
            Optional.ofNullable(queryListener)
                    .ifPresent(new QueryTextSubmitConsumer(realQuery));

            // A submit through the search view also clears the mute set by setQueryText.
            suppressQueryCallback = false;
            return false;
        }
    };

    private final TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);

    private OnCanOpenSearchCallback canOpenCallback;
    private String searchHint;

    /**
     * 搜索框的提示文字
     * @see SearchView#getQueryHint()
     */
    @NonNull
    public CharSequence getQueryHint() {
        // Falls back to an empty string before a search view exists, so callers never receive
        // null.
        return Optional.ofNullable(searchView)
                .map(SearchView::getQueryHint)
                .orElse("");
    }

    public void performBackClick(){
        Optional.ofNullable(backButton)
                .ifPresent(View::callOnClick);
    }

    public BaseSearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 不裁剪子View和padding区域.
        setClipChildren(false);
        setClipToPadding(false);

        // Zero content insets let the inflated root view start at the toolbar's edges instead of
        // after the default inset.
        setContentInsetsAbsolute(0, 0);
        setContentInsetsRelative(0, 0);

        searchHint = context.getString(R.string.search_view_hint);

        sidePadding = AppUtils.dpToPx(12.0F);
        searchHeight = AppUtils.dpToPx(48.0F);
        gapSize = AppUtils.dpToPx(4.0F);
        expandedWidth = searchHeight + gapSize;

        // initView runs inside this superclass constructor, before the subclass's own field
        // initializers execute; a field the subclass assigns in initView must not carry its own
        // initializer, or that initializer would overwrite the value afterwards.
        initView(context);
    }

    /**
     * 添加搜索监听器.
     *
     * @param listener 搜索监听器.
     */
    public void addOpenSearchListener(OnOpenSearchListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are ignored, so each listener receives every notification only once.
        if (openSearchListeners.contains(listener)) {
            return;
        }
        openSearchListeners.add(listener);
    }

    /**
     * @return true if it can open.
     */
    boolean checkCanOpenSearch() {
        // With no callback registered, opening is always allowed.
        return (canOpenCallback == null) || canOpenCallback.canOpenSearch();
    }


    abstract void initView(Context context);


    public boolean isExpanded() {
        return expanded;
    }

    /**
     * A non-empty query is set again with submit true to re-fire the listeners. An empty box whose
     * hint was changed by setQueryHintText submits that hint as the query. An empty box that still
     * shows the default hint is left alone.
     */
    public void restoreQuery(HwSearchView searchView) {
        CharSequence query = searchView.getQuery();
        if (!TextUtils.isEmpty(query)) {
            // 重设搜索内容以触发相关回调
            searchView.setQuery(query, true);
        } else {
            CharSequence queryHint = searchView.getQueryHint();
            // 如果有特色提示文字
            if (!TextUtils.equals(queryHint, searchHint)) {
                searchView.setQuery(queryHint, true);
            }
        }
    }

    /**
     * Skipping the ViewGroup implementation means the framework saves no state for this toolbar or
     * for any child, including the search text.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // 不保存子View的状态
    }

    /**
     * Expects the ids search_plate, search_src_text and hwsearchview_search_bar to exist inside
     * the given view; only a null view is tolerated.
     */
    void setupSearchView(HwSearchView searchView) {
        if (searchView == null) {
            return;
        }
        // 初始禁用搜索框输入
        TipsUtils.setEditTextEnabled(searchView, false);

        // 设置搜索框样式
        ViewGroup searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundResource(R.drawable.bg_search_plate);

        EditText editText = searchView.findViewById(R.id.search_src_text);
        // Limits typed or pasted text to 50 characters.
        editText.setFilters(new InputFilter[] {
            // 最大长度限制
            new InputFilter.LengthFilter(50)
        });
        // 焦点变化监听
        editText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        // 点击搜索时
        editText.setOnEditorActionListener(editorActionListener);

        searchView.setQueryHint(searchHint);
        // onActionViewExpanded and setIconified(false) keep the view in its expanded,
        // non-iconified form from the start; subclasses show and hide it through alpha and
        // visibility.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(queryTextListener);

        // 去掉searchBar左右两边的边距
        View searchBar = searchView.findViewById(R.id.hwsearchview_search_bar);
        searchBar.setPaddingRelative(0, searchBar.getPaddingTop(), 0, searchBar.getPaddingBottom());
    }

    /**
     * Called on every animation frame or scroll step; each non-null listener receives the progress
     * through AnimatorProgressConsumer.
     */
    void notifyOpenProgress(float progress) {
        openSearchListeners.stream()
                .filter(Objects::nonNull)
                .forEach(new AnimatorProgressConsumer(progress));
    }

    void notifyCloseBegin() {
        openSearchListeners.stream()
                .filter(Objects::nonNull)
                .forEach(OnOpenSearchListener::onCloseBegin);
    }

    void notifyCloseEnd() {
        openSearchListeners.stream().filter(Objects::nonNull).forEach(OnOpenSearchListener::onCloseEnd);
        // Once closed, the search subtree is kept out of accessibility navigation; notifyOpenEnd
        // turns it back on.
        searchView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    void notifyOpenBegin() {
        openSearchListeners.stream().filter(Objects::nonNull).forEach(OnOpenSearchListener::onOpenBegin);
    }

    void notifyOpenEnd() {
        openSearchListeners.stream().filter(Objects::nonNull).forEach(OnOpenSearchListener::onOpenEnd);
        searchView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    public void setCanOpenSearchCallback(OnCanOpenSearchCallback canOpenCallback) {
        this.canOpenCallback = canOpenCallback;
    }

    /**
     * 设置搜索内容改变的监听器.
     *
     * @param queryListener 搜索内容改变的监听器.
     */
    public void setQueryListener(SearchView.OnQueryTextListener queryListener) {
        this.queryListener = queryListener;
    }

    /**
     * 设置搜索的内容.
     *
     * @param query 搜索的内容
     * @param submit 是否立即提交
     * @see SearchView#setQuery(CharSequence, boolean)
     * @see #suppressQueryCallback
     */
    public void setQueryText(CharSequence query, boolean submit) {
        // The mute only covers onQueryTextChange. With submit true, onQueryTextSubmit still
        // forwards the query and clears the flag itself.
        suppressQueryCallback = true;
        // An empty or null query clears the box instead of setting it, and the submit flag is then
        // ignored.
        if (TextUtils.isEmpty(query)) {
            Optional.ofNullable(searchView)
                    .ifPresent(ClearQueryConsumer.INSTANCE);
        } else {
            Optional.ofNullable(searchView)
                    .ifPresent(new SetQueryConsumer(query, submit));
        }
        suppressQueryCallback = false;
    }

    /**
     * 设置搜索默认提示文字.
     *
     * @param hint 搜索默认提示文字
     * @see SearchView#setQueryHint(CharSequence)
     */
    public void setQueryHintText(CharSequence hint) {
        // An empty or null hint restores the default hint loaded in the constructor, so
        // restoreQuery again treats the box as having no custom hint.
        if (TextUtils.isEmpty(hint)) {
            Optional.ofNullable(searchView)
                    .ifPresent(v -> v.setQueryHint(searchHint));
        } else {
            Optional.ofNullable(searchView)
                    .ifPresent(new SetQueryHintConsumer(hint));
        }
    }
}
