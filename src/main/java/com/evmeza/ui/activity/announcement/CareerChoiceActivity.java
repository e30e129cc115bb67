/*
 * Loads the occupation list from the presenter into a grid and returns the user's choice to the
 * caller. In single-choice mode a tap returns at once. In multi-choice mode taps toggle entries in
 * selectList, the adapter redraws highlights from it, and the confirm text returns it. Entries in
 * selectList are copies matched to grid items by id, so they stay valid when the grid data is
 * reloaded.
 */
package com.evmeza.ui.activity.announcement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.payment.OccupationBean;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.contract.release.ReleasePresenter;
import com.evmeza.event.CareerChoiceEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 职业选择。type 1（发布通告）单选，选中即返回：resultCode 100，extra occupationId 和 EmployOccupation；
 * type 2（个人档案）多选，可带入已选的 bean，点确定返回：resultCode 200，extra list。
 */
public class CareerChoiceActivity extends BaseActivtiy<ReleasePresenter> implements MainRelease.IView<OccupationBean> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textSure)
    TextView textSure;
    @BindView(R.id.gridView)
    GridView gridView;

    /**
     * 个人档案页的职业标签最多显示4个
     */
    private static final int MAX_SELECT = 4;
    /**
     * 1 means single choice and 2 means multi choice. It is read once in initCreate, then checked
     * again in the click handler and the adapter.
     */
    private int type;
    /**
     * Grid data, replaced wholesale in SuccessFul. A grid position indexes straight into it.
     */
    private List<OccupationBean.DataBean> list = new ArrayList<>();
    /**
     * Chosen occupations in tap order. It is declared as ArrayList because
     * putParcelableArrayListExtra needs that type.
     */
    private ArrayList<CareerChoiceEvent.DataBean> selectList = new ArrayList<>();
    private CareerAdapter adapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_career_choice;
    }

    @Override
    public ReleasePresenter bindPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("选择职业");
        // Defaults to 1, so a caller that passes no type gets single choice.
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            textSure.setVisibility(View.VISIBLE);
            // PersonActivity带入的是已选的职业
            ArrayList<CareerChoiceEvent.DataBean> bean = (ArrayList<CareerChoiceEvent.DataBean>) getIntent().getSerializableExtra("bean");
            // Without a preset list, the selection starts empty.
            if (bean != null) {
                selectList.addAll(bean);
            }
        } else {
            textSure.setVisibility(View.GONE);
        }
        adapter = new CareerAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OccupationBean.DataBean dataBean = list.get(position);
                if (type == 2) {
                    // Matches by id rather than by position, so preset entries from the caller are
                    // found too.
                    int index = indexOfSelect(dataBean.getId());
                    if (index >= 0) {
                        selectList.remove(index);
                    } else {
                        // The limit is only checked when adding; removing is always allowed. For
                        // example, with 4 chosen, tapping a fifth shows the toast and changes
                        // nothing, while tapping one of the four drops the count to 3.
                        if (selectList.size() >= MAX_SELECT) {
                            Toast.makeText(CareerChoiceActivity.this, "职业标签最多选择" + MAX_SELECT + "个", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Stores a copy of the name and id, so the result list does not depend on
                        // the grid data.
                        selectList.add(new CareerChoiceEvent.DataBean(dataBean.getName(), dataBean.getId()));
                    }
                    // Redraws the grid so getView recolours the tapped cell.
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("occupationId", dataBean.getId());
                    intent.putExtra("EmployOccupation", dataBean.getName());
                    setResult(100, intent);
                    finish();
                }
            }
        });

        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", sp.getString("access_token", ""));
        // Requests the list. The grid stays empty until SuccessFul fills it.
        presenter.occupationList(params, this);
    }

    /**
     * Searches selectList in order for an entry with this id and returns its index, or -1 if none
     * matches. Entries with a null id never match. For example, with ids ["3","7"], looking up "7"
     * returns 1.
     */
    private int indexOfSelect(String id) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getId() != null && selectList.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void SuccessFul(int what, OccupationBean bean) {
        // Clears first, so a repeated response replaces the list instead of adding to it. Null
        // data leaves the grid empty.
        list.clear();
        if (bean.getData() != null) {
            list.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void Failed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.imgBack, R.id.textSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // Back finishes without setResult, so the caller gets the default canceled result.
                finish();
                break;
            case R.id.textSure:
                Intent intent = new Intent();
                // Returns the current selection even if it is unchanged or empty.
                intent.putParcelableArrayListExtra("list", selectList);
                setResult(200, intent);
                finish();
                break;
        }
    }

    /**
     * Reads list, type and indexOfSelect from the enclosing activity, so each redraw reflects
     * their current values.
     */
    class CareerAdapter extends BaseAdapter {
        private Context context;

        CareerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; no stable id is taken from the data.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled view is given. A recycled view keeps its old style,
            // so each branch below must set both background and text colour.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_career_choice, parent, false);
            }
            TextView textName = convertView.findViewById(R.id.textName);
            OccupationBean.DataBean dataBean = list.get(position);
            textName.setText(dataBean.getName());
            // Highlights only in multi-choice mode; single-choice cells always use the plain
            // style.
            if (type == 2 && indexOfSelect(dataBean.getId()) >= 0) {
                textName.setBackground(context.getResources().getDrawable(R.drawable.btn_sex_true));
                textName.setTextColor(context.getResources().getColor(R.color.but_release));
            } else {
                textName.setBackground(context.getResources().getDrawable(R.drawable.btn_sex_false));
                textName.setTextColor(context.getResources().getColor(R.color.grey_color3));
            }
            return convertView;
        }
    }
}
