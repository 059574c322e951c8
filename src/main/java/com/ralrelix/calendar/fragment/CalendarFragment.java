/*
 * Shows a month calendar with the month's reminders from the local database, holiday and workday
 * marks fetched from a server, and, for the selected day, Chinese and lunar date lines, almanac
 * yi/ji text and a feed ad. setOthers seeds currentYear and currentMonth from the calendar view
 * and calls getData, which reloads the reminder list and then requests marks through initHoliday.
 * The month-change listener updates the same two fields and repeats getData, while selecting a day
 * fills the date texts and calls getYunShi. EventBus subscribers reload data or scroll the
 * calendar, and the ads list is shared by initAd, loadNativeAd and changeAdStatus.
 */
package com.ralrelix.calendar.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.JsonPraise;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.activity.WuXingActivity;
import com.ralrelix.calendar.activity.remind.RemindEditActivity;
import com.ralrelix.calendar.adapter.CalendarEventAdapter;
import com.ralrelix.calendar.adconfig.InformationFlowManager;
import com.ralrelix.calendar.adconfig.UIUtils;
import com.ralrelix.calendar.base.BaseFragment;
import com.ralrelix.calendar.bean.AdData;
import com.ralrelix.calendar.bean.AdStatus;
import com.ralrelix.calendar.bean.BaseModel;
import com.ralrelix.calendar.bean.HolidayBean;
import com.ralrelix.calendar.bean.Remind;
import com.ralrelix.calendar.bean.YellowBean;
import com.ralrelix.calendar.bean.YunShiBean;
import com.ralrelix.calendar.databinding.FragmentCalendarBinding;
import com.ralrelix.calendar.dialog.ConfimDialog;
import com.ralrelix.calendar.event.ADDataCallBack;
import com.ralrelix.calendar.event.CalendarChangeEvent;
import com.ralrelix.calendar.event.RemindEvent;
import com.ralrelix.calendar.http.Constant;
import com.ralrelix.calendar.http.RequestBodyUtil;
import com.ralrelix.calendar.http.RtRxOkHttp;
import com.ralrelix.calendar.utils.AdManager;
import com.ralrelix.calendar.utils.CalendarReminderUtils;
import com.ralrelix.calendar.utils.DBUtil;
import com.ralrelix.calendar.utils.DateUtil;
import com.nlf.calendar.Lunar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarFragment extends BaseFragment<FragmentCalendarBinding> {
    /**
     * Set on each day selection as year-month-day without zero padding, for example "2024-3-5",
     * and handed to WuXingActivity and getYunShi; it stays null until a day is first selected.
     */
    String dateStr = null;
    CalendarEventAdapter mAdapter;
    /**
     * Feed ads currently held, so they can be destroyed when a new ad is requested or the view is
     * destroyed; changeAdStatus sets it to null on destroy.
     */
    List<TTFeedAd> ads;
    /**
     * Year and month shown by the calendar; initHoliday treats the month as 1 to 12, with special
     * cases for 1 and 12.
     */
    int currentYear;
    int currentMonth;

    @Override
    protected FragmentCalendarBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCalendarBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // The adapter starts with no data; getData fills it, and setListener attaches it to the
        // RecyclerView.
        mAdapter = new CalendarEventAdapter(null,getActivity());
        // Registration is paired with the unregister in onDestroyView, so the subscriber methods
        // run only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setListener() {
        binding.recyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyView.setAdapter(mAdapter);
        binding.llCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WuXingActivity.class);
                intent.putExtra("date",dateStr);
                startActivity(intent);
            }
        });
        // Paging to another month stores the new year and month first, because getData reads those
        // fields for the reminder query and the holiday window.
        binding.calendarView.setOnMonthChangeListener((year, month) -> {
            currentYear = year;
            currentMonth = month;
            getData();
        });
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                binding.tvDate.setText(String.format("%s年%s月%s日", calendar.getYear(), calendar.getMonth(), calendar.getDay()));
                // Built with unpadded fields, so March 5, 2024 becomes "2024-3-5"; the almanac
                // request and WuXingActivity receive this exact form.
                dateStr = String.format("%s-%s-%s", calendar.getYear(), calendar.getMonth(), calendar.getDay());
                // A leap lunar month is passed as a negative month number, so leap month 4 becomes
                // -4 and the GanZhi values come from the leap month.
                Lunar mLunarInfo = new Lunar(calendar.getLunarCalendar().getYear(),calendar.getLunarCalendar().getLeapMonth()>0?-calendar.getLunarCalendar().getMonth():calendar.getLunarCalendar().getMonth(),calendar.getLunarCalendar().getDay());
                binding.tvDateLunar.setText(String.format("农历%s%s月%s",calendar.getLunarCalendar().getLeapMonth()>0?"闰":"", DateUtil.convertNlMoeth(calendar.getLunarCalendar().getMonth()), DateUtil.convertNlDay(calendar.getLunarCalendar().getDay())));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(mLunarInfo.getYearInGanZhi());
                spannableStringBuilder.append(mLunarInfo.getYearShengXiao());
                spannableStringBuilder.append("年 ");
                spannableStringBuilder.append(mLunarInfo.getMonthInGanZhi());
                spannableStringBuilder.append("月 ");
                spannableStringBuilder.append(mLunarInfo.getDayInGanZhi());
                spannableStringBuilder.append("日星期");
                spannableStringBuilder.append(mLunarInfo.getWeekInChinese());
                if(calendar.isCurrentDay()){
                    spannableStringBuilder.append(" 今天");
                    // The span covers only the last two characters, which are the "今天" just
                    // appended, leaving the GanZhi text in the default color.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9303")), spannableStringBuilder.length()-2, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                binding.tvDateLunarInfo.setText(spannableStringBuilder);
                getYunShi(dateStr);
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });
        binding.ivToday.setOnClickListener(view -> {
            binding.calendarView.scrollToCurrent();
        });
        binding.ivAdd.setOnClickListener(view -> {
            RemindEditActivity.start(getActivity());
        });
        // positions is the adapter position at click time; the delete callback reads the item at
        // that position when the dialog is confirmed.
        mAdapter.setOnItemChildClickListener((adapter, view, positions) -> {
            int id = view.getId();
            if (id == R.id.iv_delete) {
                ConfimDialog confimDialog = new ConfimDialog(getActivity(),"是否要删除该提醒?");
                confimDialog.setOnConfimListener(new ConfimDialog.OnConfimListener() {
                    @Override
                    public void confim() {
                        // The event is removed from the system calendar by title and start time,
                        // then from the local database, and only then from the adapter, because
                        // the first two steps read the item still held at that position.
                        CalendarReminderUtils.deleteCalendarEvent(getActivity(),mAdapter.getItem(positions).getTitle(),mAdapter.getItem(positions).getStartTime());
                        DBUtil.remindDelete(mAdapter.getItem(positions));
                        mAdapter.remove(positions);
                    }
                });
                confimDialog.show();
            } else if (id == R.id.iv_edit) {
                RemindEditActivity.startEdit(getActivity(),mAdapter.getItem(positions));
            }
        });
    }
    /**
     * Builds a marker Calendar for one date; initHoliday uses it both as the map value and,
     * through toString, as the map key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }
    /**
     * Posts startDate with type "laohuangli" and shows yi/ji from the first returned item, whose
     * data field holds JSON parsed into YellowBean.
     */
    private void getYunShi(String startDate){
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("startDate",startDate);
        paramsMap.put("type","laohuangli");
        Observable<BaseModel<List<YunShiBean>>> observable = RtRxOkHttp.getApiService().getData(RequestBodyUtil.createRequestFormBody(paramsMap));
        RtRxOkHttp.getInstance().createRtRx(observable, (result, isSuccess, requestType) -> {
            if(isSuccess){
                BaseModel<List<YunShiBean>> baseModel = (BaseModel<List<YunShiBean>>) result;
                // A non-success code, an empty list or unparsable JSON show the "暂无" placeholder
                // in both fields; when isSuccess is false, both texts keep their previous values.
                if(baseModel.code==Constant.HTTP_SUCCESS && !Utils.isEmptyList(baseModel.data)){
                    YellowBean yellowBean = JsonPraise.jsonToObj(baseModel.data.get(0).data,YellowBean.class);
                    if(yellowBean!=null){
                        binding.tvCalendarYi.setText(yellowBean.result.yi);
                        binding.tvCalendarJi.setText(yellowBean.result.ji);
                    }else {
                        binding.tvCalendarYi.setText("暂无");
                        binding.tvCalendarJi.setText("暂无");
                    }
                }else {
                    binding.tvCalendarYi.setText("暂无");
                    binding.tvCalendarJi.setText("暂无");
                }
            }
        },1);
    }
    /**
     * Sent after a reminder changes; getData reloads the list for the month shown and requests its
     * marks again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void remindEvent(RemindEvent remindEvent){
        getData();
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void calendarChangeEvent(CalendarChangeEvent calendarChangeEvent){
        // The date must be three integer parts joined by "-", such as "2024-3-5"; any other form
        // makes split or parseInt throw.
        String [] datas = calendarChangeEvent.date.split("-");
        binding.calendarView.scrollToCalendar(Integer.parseInt(datas[0]),Integer.parseInt(datas[1]),Integer.parseInt(datas[2]),true,true);
    }

    @Override
    public void setOthers() {
        // These fields must be set before getData, which reads them for the header, the reminder
        // query and the holiday window.
        currentYear = binding.calendarView.getCurYear();
        currentMonth = binding.calendarView.getCurMonth();
        getData();
        binding.calendarView.scrollToCurrent();
        initAd();
    }

    @Override
    public void onUserVisityChange(boolean isUserVisiable) {
        super.onUserVisityChange(isUserVisiable);
        changeAdStatus(isUserVisiable?AdStatus.resume : AdStatus.pause);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            initAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Destroys every held ad and sets the list to null, so the view is gone before the ads are
        // released.
        changeAdStatus(AdStatus.destory);
    }


    /**
     * Only the destroy status acts: it calls destroy on each held ad, then clears the list and
     * sets it to null.
     */
    public void changeAdStatus(AdStatus changeStatus){
        if(!Utils.isEmptyList(ads)){
            for(TTFeedAd itemInfo:ads){
                if(changeStatus == AdStatus.resume){
                }else if(changeStatus == AdStatus.pause){
                }else if(changeStatus == AdStatus.destory){
                    itemInfo.destroy();
                }
            }
        }
        if(changeStatus == AdStatus.destory){
            ads.clear();
            ads=null;
        }
    }
    /**
     * Any ads already held are destroyed before the list is replaced, so a repeated call does not
     * keep old ads alive; the requested width is the screen width in dp minus 26.
     */
    private void initAd(){
        if(!Utils.isEmptyList(ads)){
            for(TTFeedAd itemInfo:ads){
                itemInfo.destroy();
            }
        }
        ads = new ArrayList<>();
        InformationFlowManager.getADData("calendarfragment", AdManager.AD_FEED_SMALL,(int) (UIUtils.getScreenWidthDp(getActivity())-26), new ADDataCallBack() {
            @Override
            public void requestSuccess(AdData adData) {
                // A fresh ad is used only while the fragment is visible and resumed; a cached ad
                // is used regardless, and any other result is dropped without rendering.
                if ((isVisible() && isResumed()) || adData.isCache) {
                    ads.add(adData.ad);
                    loadNativeAd(binding.flContent, adData.ad);
                    // Called after the ad is stored and handed to rendering, so it is not counted
                    // as used when it is dropped above.
                    adData.useAd();
                }
            }
        });
    }
    /**
     * Does nothing for a null ad; otherwise it sets the render listener before calling render, and
     * the view is placed only in onRenderSuccess.
     */
    private void loadNativeAd(FrameLayout flLayout, TTFeedAd ad) {
        if (ad != null) {
            ad.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onRenderSuccess(View view, float v, float v1, boolean b) {
                    ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            // Choosing a dislike reason drops the ad from the list, empties the
                            // container and calls closeTag with the same tag used in initAd.
                            ads.remove(ad);
                            flLayout.removeAllViews();
                            InformationFlowManager.closeTag("calendarfragment");
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                        // From here on, the ads list holds only this rendered ad.
                        ads = new ArrayList<>();
                        ads.add(ad);
                        if (ad.getAdView() != null) {
                            // A View can have only one parent, so the ad view is detached from any
                            // earlier container before addView, which would otherwise throw
                            // IllegalStateException.
                            if (ad.getAdView().getParent() != null) {
                                UIUtils.removeFromParent(ad.getAdView());
                            }
                            flLayout.removeAllViews();
                            flLayout.addView(ad.getAdView());
                        }
                }

                @Override
                public void onRenderFail(View view, String s, int i) {

                }
            });
            ad.render();
        }
    }
    /**
     * The header zero-pads the month, so month 3 of 2024 shows "2024-03" and month 11 shows
     * "2024-11"; setNewData replaces the list with that month's reminders.
     */
    private void getData(){
        binding.tvMonth.setText(currentYear+"-"+(currentMonth>9?currentMonth:"0"+currentMonth));
        List<Remind> remindBeans = DBUtil.remindListByStartTime(currentYear,currentMonth);
        mAdapter.setNewData(remindBeans);
        initHoliday();
    }
    /**
     * Requests marks from the 15th of the previous month to the 15th of the next, so days from
     * neighbouring months shown in the grid are covered; for May 2024 the window is "2024-4-15" to
     * "2024-6-15".
     */
    private void initHoliday(){
        String statisticsDateStart=null;
        String statisticsDateEnd=null;
        // January starts the window in the previous year, so January 2024 gives "2023-12-15" to
        // "2024-2-15".
        if (currentMonth == 1) {
            statisticsDateStart=(currentYear-1)+"-"+"12"+"-15";
            statisticsDateEnd=(currentYear)+"-"+"2"+"-15";
        }else if(currentMonth < 12){
            statisticsDateStart=(currentYear)+"-"+(currentMonth-1)+"-15";
            statisticsDateEnd=(currentYear)+"-"+(currentMonth+1)+"-15";
        }else {
            statisticsDateStart=(currentYear)+"-"+(currentMonth-1)+"-15";
            statisticsDateEnd=(currentYear+1)+"-1-15";
        }
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("startDate",statisticsDateStart);
        paramsMap.put("endDate",statisticsDateEnd);
        paramsMap.put("type","calendarDay");
        Observable<BaseModel<List<YunShiBean>>> observable = RtRxOkHttp.getApiService().getData(RequestBodyUtil.createRequestFormBody(paramsMap));
        RtRxOkHttp.getInstance().createRtRx(observable, (result, isSuccess, requestType) -> {
            if(isSuccess){
                BaseModel<List<YunShiBean>> baseModel = (BaseModel<List<YunShiBean>>) result;
                if(baseModel.code==Constant.HTTP_SUCCESS && !Utils.isEmptyList(baseModel.data)){
                    // Keys are Calendar.toString values, so two results for the same date keep
                    // only the later mark.
                    Map<String, Calendar> map = new HashMap<>();
                    for(YunShiBean yunShiBean:baseModel.data){
                        HolidayBean holidayBean = JsonPraise.jsonToObj(yunShiBean.data,HolidayBean.class);
                        // Status "1" marks the day "假" in 0xFFF73131, status "2" marks it "班" in
                        // 0xFFBDBFC8, and any other status adds no mark.
                        if("1".equals(holidayBean.result.status)){
                            String temp [] = holidayBean.result.date.split("-");
                            // A part starting with "0" has its zeros removed before parsing, so
                            // "05" becomes 5.
                            int year = Integer.parseInt(temp[0].startsWith("0")?temp[0].replace("0",""):temp[0]);
                            int month = Integer.parseInt(temp[1].startsWith("0")?temp[1].replace("0",""):temp[1]);
                            int day = Integer.parseInt(temp[2].startsWith("0")?temp[2].replace("0",""):temp[2]);
                            map.put(getSchemeCalendar(year,month,day,0xFFF73131,"假").toString(),getSchemeCalendar(year,month,day,0xFFF73131,"假"));
                        }else if("2".equals(holidayBean.result.status)){
                            String temp [] = holidayBean.result.date.split("-");
                            int year = Integer.parseInt(temp[0].startsWith("0")?temp[0].replace("0",""):temp[0]);
                            int month = Integer.parseInt(temp[1].startsWith("0")?temp[1].replace("0",""):temp[1]);
                            int day = Integer.parseInt(temp[2].startsWith("0")?temp[2].replace("0",""):temp[2]);
                            map.put(getSchemeCalendar(year,month,day,0xFFBDBFC8,"班").toString(),getSchemeCalendar(year,month,day,0xFFBDBFC8,"班"));
                        }
                    }
                    // Adds the collected marks to the calendar view in one call once the loop has
                    // finished.
                    binding.calendarView.addSchemeDate(map);
                }
            }
        },1);
    }
}
