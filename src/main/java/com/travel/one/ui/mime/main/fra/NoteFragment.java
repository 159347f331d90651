/*
 * Collects the first inputs for a new note: a weather choice from a horizontal list, a date from a
 * wheel picker, and a type fixed when the fragment is created. The weather item click and the
 * picker callback store their results in fields. The next button copies those fields, together
 * with the type, into the bundle for NoteActivity once VTBEventMgr.statEventCommon reports its
 * event finished. The history button opens NoteDetailActivity for the same type through the same
 * kind of callback.
 */
package com.travel.one.ui.mime.main.fra;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.travel.one.R;
import com.travel.one.common.VtbConstants;
import com.travel.one.databinding.FraNoteBinding;
import com.travel.one.model.WeatherBean;
import com.travel.one.ui.adapter.WeatherAdapter;
import com.travel.one.ui.mime.note.NoteActivity;
import com.travel.one.ui.mime.note.NoteDetailActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NoteFragment extends BaseFragment<FraNoteBinding, BasePresenter> {

    /**
     * Weather entries in VtbConstants order, so an adapter position is also an index into this
     * list.
     */
    private List<WeatherBean> list;
    /**
     * Stays null until the picker is confirmed; the picker sets it together with tvDay, whose text
     * skipActNote checks.
     */
    private String time;
    private WeatherAdapter adapter;
    private TimePickerView startTimePicker;
    /**
     * Together with name, this is the weather choice sent when no weather item has been tapped.
     */
    private int selectImg = R.mipmap.aa_rj_qt;//默认图片
    private String name = "晴天";
    private String type;

    /**
     * Type is also kept in the arguments, so it is restored when the system recreates the fragment
     * through the no-argument constructor.
     */
    public NoteFragment() {
    }

    public NoteFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public static NoteFragment newInstance(String type) {
        return new NoteFragment(type);
    }

    @Override
    public void initView() {
        // type is read back from the arguments rather than taken from the field, so a recreated
        // fragment gets it too.
        type = getArguments().getString("type");
        list = new ArrayList<>();
        initWeather();
        // The adapter must exist before bindEvent runs, because bindEvent sets its item click
        // listener.
        adapter = new WeatherAdapter(mContext, list, R.layout.item_weather);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.ry.setLayoutManager(manager);
        binding.ry.setAdapter(adapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(30));
        // setTime builds the picker that the ll_time click shows.
        setTime();
    }

    private void initWeather() {
        // The count comes from weather_img, so weather needs at least as many names.
        for (int i = 0; i < VtbConstants.weather_img.length; i++) {
            WeatherBean bean = new WeatherBean();
            bean.setName(VtbConstants.weather[i]);
            bean.setImg(VtbConstants.weather_img[i]);
            list.add(bean);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_note;
    }

    @Override
    public void bindEvent() {
        binding.tvHistory.setOnClickListener(this);
        binding.llTime.setOnClickListener(this);
        binding.ivOk.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // singleChoose takes the tapped position; the image and the name are both taken
                // from the same list index so they stay paired.
                adapter.singleChoose(position);
                selectImg = list.get(position).getImg();
                name = list.get(position).getName();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_history: // 历史
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        skipAct(NoteDetailActivity.class, bundle);
                    }
                });

                break;
            case R.id.ll_time: // 选择时间
                startTimePicker.show();
                break;
            case R.id.iv_ok: // 下一步
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        skipActNote();
                    }
                });
                break;
        }
    }

    private void skipActNote() {
        String day = binding.tvDay.getText().toString();
        // Checks run in order: a missing type stops first, then an empty day label; only when both
        // pass is the bundle built.
        if (type == null) {
            showToast("选中类型");
        } else if (day.equals("")) {
            showToast("请填入日期");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("name", name);
            bundle.putString("time", time);
            bundle.putInt("iv", selectImg);
            skipAct(NoteActivity.class, bundle);
        }
    }

    // 获取时间
    private String[] dateParts;

    /**
     * Builds the picker once per initView call. The picker shows only the year, month and day
     * wheels, because the hour, minute and second flags in setType are false. Each confirmed pick
     * overwrites dateParts with the year, month and day strings.
     */
    private void setTime() {
        Calendar nowCalendar = Calendar.getInstance();//获取当前时间
        // 初始化设置开始和结束日期
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range is 1 Feb 2018 to 31 Dec of the current year. The time of day comes from the
        // current moment.
        startDate.set(2018, Calendar.FEBRUARY, 1);//控制时间范围
        endDate.set(nowCalendar.get(Calendar.YEAR), Calendar.DECEMBER, 31);//控制时间范围
        //时间选择器
        startTimePicker = new TimePickerBuilder(mContext, (date, v) -> {
            // Formatting to yyyy-MM-dd and splitting on the dash gives three numeric strings;
            // parseInt drops leading zeros, so a month of 03 becomes 3 in time and in tvMonth.
            dateParts = new SimpleDateFormat("yyyy-MM-dd").format(date).split("-");
            int y=Integer.parseInt(dateParts[0]); // year
            int m=Integer.parseInt(dateParts[1]);// month
            int d=Integer.parseInt(dateParts[2]); // day
            // time joins the three numbers with the year, month and day suffix characters, and
            // this is the form passed on to NoteActivity.
            time = y + "年" + m + "月" + d + "日";
            binding.tvYear.setText(y + "");
            binding.tvMonth.setText(m + "");
            binding.tvDay.setText(d + "");
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("选择日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubCalSize(14)// 确定、取消按钮大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(nowCalendar)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒") //默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }
}
