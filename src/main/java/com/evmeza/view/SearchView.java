/*
 * A horizontal search bar built from the view_search layout: an input field plus a clear icon. The
 * icon shows only while the field holds text, and tapping it empties the field, which then takes
 * the same path as deleting by hand. Text changes and keyboard actions become the two
 * OnEditClickListener callbacks; with no listener set, both events are dropped.
 */
package com.evmeza.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeza.R;

/**
 * 搜索框: 输入框加清除图标. 键盘的搜索键(或回车)回调 searchResult(输入内容),
 * 内容被清空(点清除图标或删光)时回调 clearSearchResult().
 */
public class SearchView extends LinearLayout {

    private EditText editSearch;
    private ImageView imgSearchClear;
    private OnEditClickListener onEditClickListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        View.inflate(context, R.layout.view_search, this);
        editSearch = findViewById(R.id.editSearch);
        imgSearchClear = findViewById(R.id.imgSearchClear);
        // Hidden from the start because the field begins empty and afterTextChanged has not run
        // yet.
        imgSearchClear.setVisibility(GONE);
        imgSearchClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the text watcher below, so it both hides the icon and
                // calls clearSearchResult.
                editSearch.setText("");
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that ends with empty text reports a clear, including a setText("") from
                // outside; the icon is toggled on every change.
                if (s.length() == 0) {
                    imgSearchClear.setVisibility(GONE);
                    if (onEditClickListener != null) {
                        onEditClickListener.clearSearchResult();
                    }
                } else {
                    imgSearchClear.setVisibility(VISIBLE);
                }
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hardware Enter counts only on key down, so one press does not search twice for
                // its down and up events; event can be null for soft-keyboard actions, hence the
                // null check.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    if (onEditClickListener != null) {
                        // Surrounding spaces are trimmed, so "  shoes " is reported as "shoes" and
                        // an all-blank input reports an empty string.
                        onEditClickListener.searchResult(editSearch.getText().toString().trim());
                    }
                    // True marks the action as handled; any other action returns false and gets
                    // the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 设置输入框的提示文字
     */
    public void setHide(String hint) {
        editSearch.setHint(hint);
    }

    /**
     * 把文字放进输入框(不触发搜索)
     */
    public void setText(String text) {
        editSearch.setText(text);
        // Moves the cursor past the last character so typing continues at the end; non-empty text
        // only shows the clear icon, while empty text fires clearSearchResult.
        editSearch.setSelection(editSearch.getText().length());
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns both callbacks off.
     */
    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public interface OnEditClickListener {
        void searchResult(String searchResult);

        void clearSearchResult();
    }
}
