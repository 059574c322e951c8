/*
 * Shows two lists: a horizontal strip of solar and lunar festivals found in the 365 days starting
 * today, and a vertical list of countdown records from the database whose start timestamp is still
 * in the future. initView creates both adapters and fills the festival strip. setListener then
 * attaches the adapters to their RecyclerViews, wires the taps and starts a repeating timer.
 * setOthers loads the countdowns. Creating or editing a countdown opens CountDownCreatActivity
 * with request code 2, and a RESULT_OK reply reloads the list. The lifecycle callbacks pass
 * destroy to native ads kept on items at the adapter's adLocation positions.
 */
package com.ralrelix.calendar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.DateUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.views.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.calendar.activity.CountDownCreatActivity;
import com.ralrelix.calendar.activity.IntervalActivity;
import com.ralrelix.calendar.activity.MainActivity;
import com.ralrelix.calendar.adapter.CountDownMyAdapter;
import com.ralrelix.calendar.adapter.FestivalAdapter;
import com.ralrelix.calendar.base.BaseFragment;
import com.ralrelix.calendar.bean.AdStatus;
import com.ralrelix.calendar.bean.CountDownDay;
import com.ralrelix.calendar.bean.FestivalBean;
import com.ralrelix.calendar.databinding.FragmentCountDownDayBinding;
import com.ralrelix.calendar.event.CalendarChangeEvent;
import com.ralrelix.calendar.storage.db.DBManager;
import com.ralrelix.calendar.utils.CalendarReminderUtils;
import com.ralrelix.calendar.utils.DelayUtils;
import com.ralrelix.calendar.utils.LunarCalendarFestivalUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CountDownDayFragment extends BaseFragment<FragmentCountDownDayBinding> {
    /**
     * Holds FestivalBean items for the horizontal strip; tapping one jumps to that date on another
     * tab.
     */
    FestivalAdapter festivalAdapter;
    /**
     * Holds CountDownDay rows, and its adLocation array tells changeAdStatus which positions may
     * carry a native ad.
     */
    CountDownMyAdapter myAdapter;//倒计时



    @Override
    protected FragmentCountDownDayBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCountDownDayBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Both adapters start with null data; setListener dereferences these fields, so it must
        // run after initView.
        festivalAdapter = new FestivalAdapter(null);
        myAdapter = new CountDownMyAdapter(null,getActivity());
        getFestivalData();
    }

    /**
     * Walks day by day from today for 365 iterations, adding a bean only for days that have a
     * solar or lunar festival. lastTime is the iteration index, which is the number of days from
     * today: a festival found at i = 2 is two days away.
     */
    private void getFestivalData() {
        List<FestivalBean> festivalData = new ArrayList<>();
        FestivalBean festivalBean;
        Calendar calendar = Calendar.getInstance();
        String[] mWeek = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        int week_index;
        String day;
        String festivalStr;
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        LunarCalendarFestivalUtils util = new LunarCalendarFestivalUtils();
        for (int i = 0; i < 365; i++) {
            date = calendar.getTime();
            day = myFormat.format(date);
            util.initLunarCalendarInfo(day);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives indexes 0
            // to 6 into mWeek, which starts on Sunday; Wednesday (4) gives index 3.
            week_index = (calendar.get(Calendar.DAY_OF_WEEK) - 1);
            if (week_index < 0) {
                week_index = 0;
            }
            festivalStr = util.getSolarFestival();
            // When a day has both kinds of festival, the names are joined with "、" with the solar
            // name first; otherwise whichever one exists is used.
            if (!TextUtils.isEmpty(util.getLunarFestival())) {
                if (!TextUtils.isEmpty(festivalStr)) {
                    festivalStr = festivalStr + "、" + util.getLunarFestival();
                } else {
                    festivalStr = util.getLunarFestival();
                }
            }
            // The calendar moves on here, but date and day were read before the add, so the bean
            // below still describes this iteration's day.
            calendar.add(Calendar.DATE, 1); //把日期往后增加一天.整数往后推,负数往前移动
            if (!TextUtils.isEmpty(festivalStr)) {
                //表示有节假日
                Log.e("qyh", "日期=" + date + "  周=" + mWeek[week_index] + " 节假日=" + festivalStr);

                festivalBean = new FestivalBean();
                festivalBean.setFestival(festivalStr);
                festivalBean.setDate(day);
                festivalBean.setWeek(mWeek[week_index]);
                festivalBean.setLastTime(i);
                festivalData.add(festivalBean);
            }
            // The same growing list is handed over on every pass, so after the last pass the
            // adapter holds every festival collected.
            festivalAdapter.setNewData(festivalData);
        }
    }

    @Override
    public void setListener() {
        binding.recyFestival.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyFestival.setAdapter(festivalAdapter);
        binding.recyMy.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyMy.setAdapter(myAdapter);
        myAdapter.bindToRecyclerView(binding.recyMy);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id is sent as the "id" extra; request code 2 is what
                // onActivityResult checks before reloading.
                startActivityForResult(new Intent(getActivity(), CountDownCreatActivity.class).putExtra("id", myAdapter.getItem(position).getId()), 2);


            }
        });
        binding.tvIntervals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), IntervalActivity.class));
            }
        });
        festivalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((MainActivity) getActivity()).setTabSelection(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new CalendarChangeEvent(festivalAdapter.getItem(position).getDate()));
                    }
                }, 200);
            }
        });
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened without an "id" extra, unlike the row tap, with the same request code 2.
                startActivityForResult(new Intent(getActivity(), CountDownCreatActivity.class), 2);
            }
        });
        myAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new PromptThemeDialog(getActivity(), "是否移除倒计时?", new PromptThemeDialog.PromptClickSureListener() {
                    @Override
                    public void onSure() {
                        // The system calendar event is matched by both title and start timestamp,
                        // so both must equal what was written when the event was created. The row
                        // then leaves the database, and the list is reloaded without it.
                        CalendarReminderUtils.deleteCalendarEvent(getActivity(), myAdapter.getItem(position).getTitle(), myAdapter.getItem(position).getStartTimeStamp());
                        DBManager.get().getCountDownDayDao().delete(myAdapter.getItem(position));
                        getData();
                        toastMsg("移除成功");
                    }

                    @Override
                    public void onClose() {

                    }
                }).show();

                // Consumed, so lifting the finger does not also open the row as a tap.
                return true;
            }
        });

        // Each tick refreshes only the rows between the first and last visible positions, then
        // calls start(1) again. The timer therefore keeps rescheduling itself until onDestroyView
        // clears the callback.
        delayUtils = new DelayUtils();
        delayUtils.setTimeCallBack(new DelayUtils.TimeCallBack() {
            @Override
            public void onTimeEnd() {
                if (myAdapter != null && !Utils.isEmptyList(myAdapter.getData())) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyMy.getLayoutManager();
                    int startPos = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastPos = linearLayoutManager.findLastVisibleItemPosition();
                    myAdapter.notifyTime(startPos, lastPos);
                }
                delayUtils.start(1);
            }
        });
        delayUtils.start(1);
    }

    /**
     * Created in setListener; kept as a field so onDestroyView can stop the self-restarting tick.
     */
    DelayUtils delayUtils;

    @Override
    public void setOthers() {
        getData();//查询尚未到期的倒计时
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 2 reloads the list; a cancelled creation screen
        // leaves it as it was.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    private void getData() {
        // The timestamp is passed as a string argument, and rows whose startTimeStamp is not
        // greater than it are skipped, not deleted, so expired countdowns disappear from view but
        // stay stored.
        List<CountDownDay> list = DBManager.get().getCountDownDayDao().queryRaw("where startTimeStamp>?", "" + DateUtils.getTime());
        myAdapter.setNewData(list);
        // With no remaining countdowns, an EmptyView with a placeholder text replaces the empty
        // list.
        if (Utils.isEmptyList(list)) {
            EmptyView emptyView = new EmptyView(getActivity());
            emptyView.setEmptyText("暂无数据");
            myAdapter.setEmptyView(emptyView);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        changeAdStatus(AdStatus.destory);
        if (delayUtils != null) {
            // Clearing the callback stops the chain, because only onTimeEnd calls start again.
            delayUtils.setTimeCallBack(null);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Ads are told to resume only when the fragment is actually visible.
        if (isVisible()) {
            changeAdStatus(AdStatus.resume);
        }
    }


    /**
     * For each adLocation index smaller than the data size, acts on that item's gmNativeAd if it
     * has one. Only destroy has an effect: it destroys the ad and nulls the field, so a repeated
     * destroy skips that item. The resume and pause branches do nothing.
     */
    public void changeAdStatus(AdStatus status) {
        for (int i = 0; i < myAdapter.adLocation.length; i++) {
            if (!Utils.isEmptyList(myAdapter.getData()) && myAdapter.getData().size() > myAdapter.adLocation[i]) {
                if (myAdapter.getItem(myAdapter.adLocation[i]).gmNativeAd != null) {
                    if (status == AdStatus.resume) {

                    } else if (status == AdStatus.pause) {


                    } else if (status == AdStatus.destory) {
                        myAdapter.getItem(myAdapter.adLocation[i]).gmNativeAd.destroy();
                        myAdapter.getItem(myAdapter.adLocation[i]).gmNativeAd = null;
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            changeAdStatus(AdStatus.resume);
        } else {
            changeAdStatus(AdStatus.pause);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        changeAdStatus(AdStatus.pause);
    }
}
