/*
 * Binds the settings screen: four layouts are registered by item type, but the content of each row
 * is chosen by its adapter position. Rows 0 and 1 are switches saved to preferences under
 * push_switch and flow_switch, and row 3 shows the cache size. Rows 2, 4, 5 and 6 register
 * h5_layout as a child click for the adapter's item-child click listener.
 */
package com.lanrerio.comic.ui.adapter;

import common.storage.prefs.SpUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.message.PushAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.SettingBean;
import com.lanrerio.comic.ui.layout.SlideButton;

import java.util.List;

public class SettingAdapter extends BaseMultiItemQuickAdapter<SettingBean, BaseViewHolder> {

    private PushAgent pushAgent;

    public SettingAdapter(List<SettingBean> data) {
        super(data);
        // Item types 1 to 4 map to these layouts; the binding below never looks at the type.
        addItemType(1, R.layout.item_setting_function);
        addItemType(2, R.layout.item_setting_function_2);
        addItemType(3, R.layout.item_setting_cache);
        addItemType(4, R.layout.item_setting_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingBean item) {
        if (pushAgent == null) {
            pushAgent = PushAgent.getInstance(helper.itemView.getContext());
        }
        // Because binding goes by position, the data list must place items in the order these
        // cases expect; for example, moving the cache item away from index 3 would bind it as a
        // link row. Positions past 6 are left unbound.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.desc, item.getDesc());
                final SlideButton pushSlideButton = (SlideButton) helper.getView(R.id.setting_switch);
                // Both switches default to on when no value has been stored, and each toggle is
                // written straight back to preferences.
                final Boolean enabled = SpUtils.get("push_switch", true);
                pushSlideButton.setChecked(enabled);
                pushSlideButton.setOnCheckedListener(new SlideButton.OnCheckedListener() {
                    @Override
                    public void onCheckedChanged(boolean isCheck) {
                        SpUtils.put("push_switch", isCheck);
                    }
                });
                break;
            case 1:
                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.desc, item.getDesc());
                final SlideButton flowSlideButton = (SlideButton) helper.getView(R.id.setting_switch);
                final Boolean enable = SpUtils.get("flow_switch", true);
                flowSlideButton.setChecked(enable);
                flowSlideButton.setOnCheckedListener(new SlideButton.OnCheckedListener() {
                    @Override
                    public void onCheckedChanged(boolean isCheck) {
                        SpUtils.put("flow_switch", isCheck);
                    }
                });
                break;
            case 2:
                helper.setText(R.id.title, item.getTitle())
                        .addOnClickListener(R.id.h5_layout);
                break;
            case 3:
                helper.setText(R.id.title, item.getTitle());
                // A cache size of exactly "0.0Byte" is shown as "0KB", and cache_layout is not
                // registered for clicks in that case.
                if (item.getCache().equals("0.0Byte")) {
                    helper.setText(R.id.cache_num, "0KB");
                } else {
                    helper.setText(R.id.cache_num, item.getCache())
                            .addOnClickListener(R.id.cache_layout);
                }
                break;
            case 4:
                helper.setText(R.id.title, item.getTitle())
                        .addOnClickListener(R.id.h5_layout);
                break;
            case 5:
                helper.setText(R.id.title, item.getTitle())
                        .addOnClickListener(R.id.h5_layout);
                break;
            case 6:
                helper.setText(R.id.title, item.getTitle())
                        .addOnClickListener(R.id.h5_layout);
                break;
            default:
        }
    }
}
