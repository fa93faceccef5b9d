/*
 * Date bar for screens that show data over a date range. A title shows the current range, six
 * preset buttons pick a range, and previous/next buttons step it by its span. mStartDate,
 * mEndDate, mDateType and mSpanType are the shared state. Each button handler goes through
 * setDateType and updateDateTitle, hides the preset panel, and calls the abstract loadNewData so
 * subclasses refetch for the new range. ButterKnife must bind views in onCreate before setDateType
 * looks up the buttons.
 */
package com.zalnovia.com.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Date;
import com.zalnovia.com.utils.DateUtil;

public abstract class DateBarPickerActivity extends NavigationBackActivity {

	/**
	 * The date type values 0 to 5 match the buttons in order.
	 */
	public static final int PICK_DATE_TYPE_TODAY = 0;
	public static final int PICK_DATE_TYPE_YESTERDAY = 1;
	public static final int PICK_DATE_TYPE_THE_WEEK = 2;
	public static final int PICK_DATE_TYPE_LAST_WEEK = 3;
	public static final int PICK_DATE_TYPE_THE_MONTH = 4;
	public static final int PICK_DATE_TYPE_LAST_MONTH = 5;
	/**
	 * This value has no button and is used when the range matches none of the presets.
	 */
	public static final int PICK_DATE_TYPE_CUSTOM = 6;

	/**
	 * The span decides how far previous/next move the range: one day, one week or one month.
	 */
	public static final int PICK_DATE_SPAN_TYPE_DAY   = 0;
	public static final int PICK_DATE_SPAN_TYPE_WEEK  = 1;
	public static final int PICK_DATE_SPAN_TYPE_MONTH = 2;



	//--------------------------------------------------------------------------------------------
	// Date Bar
	//--------------------------------------------------------------------------------------------
	@BindView(R.id.tv_date)
	TextView mDateTextView;
	@BindView(R.id.date_bar_type_view)
	View mDateTypeView;

	/**
	 * Only setDateType sets this. For a custom range it keeps its last value, so stepping
	 * continues with the previous preset's span.
	 */
	protected int mSpanType;
	protected Date mStartDate;
	protected Date mEndDate;
	protected int mDateType;

	//--------------------------------------------------------------------------------------------
	// Activity Life Cycle
	//--------------------------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must happen before configureDefaultDate, because later methods read
		// mDateTextView and mDateTypeView.
		ButterKnife.bind(this);

		configureDefaultDate();
	}

	private void configureDefaultDate() {
		// This selects today's range but leaves the title unchanged; configureDefaultDateType also
		// refreshes the title.
		setDateType(PICK_DATE_TYPE_TODAY);
	}

	public void configureDefaultDateType(int dateType){
		setDateType(dateType);
		updateDateTitle();
	}

	private void updateDateTitle() {
		// The pattern gives year.month.day without zero padding.
		String startDateText = DateUtil.formatDate(mStartDate, "yyyy.M.d");
		String endDateText = DateUtil.formatDate(mEndDate, "yyyy.M.d");

		if(mDateType == PICK_DATE_TYPE_TODAY){
			startDateText = "今日" + "(" + startDateText + ")";
		}
		else if(mDateType == PICK_DATE_TYPE_YESTERDAY){
			startDateText = "昨日" + "(" + startDateText + ")";
		}
		else if(mDateType == PICK_DATE_TYPE_THE_WEEK){
			startDateText = "本周" + "(" + startDateText + "-" + endDateText + ")";
		}
		else if(mDateType == PICK_DATE_TYPE_LAST_WEEK){
			startDateText = "上周" + "(" + startDateText + "-" + endDateText + ")";
		}
		else if(mDateType == PICK_DATE_TYPE_THE_MONTH){
			startDateText = "本月" + "(" + startDateText + "-" + endDateText + ")";
		}
		else if(mDateType == PICK_DATE_TYPE_LAST_MONTH){
			startDateText = "上月" + "(" + startDateText + "-" + endDateText + ")";
		}
		else{
			// A custom range within one day shows only its start date; otherwise both ends are
			// shown, joined by a dash.
			if(!mStartDate.sameDay(mEndDate)){
				startDateText += "-" + endDateText;
			}
		}

		mDateTextView.setText(startDateText);
	}

	/**
	 * Clears all six selections, selects the button for dateType, and recomputes both ends from
	 * the current clock: start at the beginning of its day, end at the end of its day.
	 * PICK_DATE_TYPE_CUSTOM matches no branch, so no button is selected and the existing dates and
	 * span are kept.
	 */
	public void setDateType(int dateType){
		this.mDateType = dateType;
		unselectAllDateTypes();

		java.util.Date currentDate = new java.util.Date();
		// Today / Yesterday
		if(mDateType == PICK_DATE_TYPE_TODAY || mDateType == PICK_DATE_TYPE_YESTERDAY) {
			if(mDateType == PICK_DATE_TYPE_TODAY){
				findViewById(R.id.btn_today).setSelected(true);
				mStartDate = new Date(currentDate).beginningOfDay();
				mEndDate = new Date(currentDate).endOfDay();
			}
			else{
				findViewById(R.id.btn_yesterday).setSelected(true);
				mStartDate = new Date(currentDate).previousDay().beginningOfDay();
				mEndDate = new Date(currentDate).previousDay().endOfDay();
			}
			mSpanType = PICK_DATE_SPAN_TYPE_DAY;
		}
		// Week
		else if(mDateType == PICK_DATE_TYPE_THE_WEEK || mDateType == PICK_DATE_TYPE_LAST_WEEK){

			if(mDateType == PICK_DATE_TYPE_THE_WEEK){
				findViewById(R.id.btn_the_week).setSelected(true);

				mStartDate = new Date(currentDate).firstDayOfTheWeek().beginningOfDay();
				mEndDate = new Date(currentDate).lastDayOfTheWeek().endOfDay();
			}
			else{
				findViewById(R.id.btn_last_week).setSelected(true);

				mStartDate = new Date(currentDate).firstDayOfLastWeek().beginningOfDay();
				mEndDate = new Date(currentDate).lastDayOfLastWeek().endOfDay();
			}

			mSpanType = PICK_DATE_SPAN_TYPE_WEEK;
		}
		// Month
		else if(mDateType == PICK_DATE_TYPE_THE_MONTH || mDateType == PICK_DATE_TYPE_LAST_MONTH){

			if(mDateType == PICK_DATE_TYPE_THE_MONTH){
					findViewById(R.id.btn_the_month).setSelected(true);
					mStartDate = new Date(currentDate).firstDayOfTheMonth().beginningOfDay();
					mEndDate = new Date(currentDate).lastDayOfTheMonth().endOfDay();
			}
			else{
				findViewById(R.id.btn_last_month).setSelected(true);

				mStartDate = new Date(currentDate).firstDayOfLastMonth().beginningOfDay();
				mEndDate = new Date(currentDate).lastDayOfLastMonth().endOfDay();
			}

			mSpanType = PICK_DATE_SPAN_TYPE_MONTH;
		}
	}


	/**
	 * Compares the current range with each preset in order: today, yesterday, this week, last
	 * week, this month, last month. The comparison is by calendar day only. It returns the first
	 * match, or PICK_DATE_TYPE_CUSTOM. mStartDate and mEndDate must already be set.
	 */
	private int dateTypeMatchDate(){
		int dateType = PICK_DATE_TYPE_CUSTOM;
		java.util.Date currentDate = new java.util.Date();
		Date startDate = null;
		Date endDate = null;

		startDate = new Date(currentDate).beginningOfDay();
		endDate = new Date(currentDate).endOfDay();
		if(mStartDate.sameDay(startDate) && mEndDate.sameDay(endDate)){
			return PICK_DATE_TYPE_TODAY;
		}

		startDate = new Date(currentDate).previousDay().beginningOfDay();
		endDate = new Date(currentDate).previousDay().endOfDay();
		if(mStartDate.sameDay(startDate) && mEndDate.sameDay(endDate)){
			return PICK_DATE_TYPE_YESTERDAY;
		}



		startDate = new Date(currentDate).firstDayOfTheWeek().beginningOfDay();
		endDate = new Date(currentDate).lastDayOfTheWeek().endOfDay();
		if(mStartDate.sameDay(startDate) && mEndDate.sameDay(endDate)){
			return PICK_DATE_TYPE_THE_WEEK;
		}

		startDate = new Date(currentDate).firstDayOfLastWeek().beginningOfDay();
		endDate = new Date(currentDate).lastDayOfLastWeek().endOfDay();
		if(mStartDate.sameDay(startDate) && mEndDate.sameDay(endDate)){
			return PICK_DATE_TYPE_LAST_WEEK;
		}


		startDate = new Date(currentDate).firstDayOfTheMonth().beginningOfDay();
		endDate = new Date(currentDate).lastDayOfTheMonth().endOfDay();
		if(mStartDate.sameDay(startDate) && mEndDate.sameDay(endDate)){
			return PICK_DATE_TYPE_THE_MONTH;
		}

		startDate = new Date(currentDate).firstDayOfLastMonth().beginningOfDay();
		endDate = new Date(currentDate).lastDayOfLastMonth().endOfDay();
		if(mStartDate.sameDay(startDate) && mEndDate.sameDay(endDate)){
			return PICK_DATE_TYPE_LAST_MONTH;
		}

		return dateType;
	}

	//--------------------------------------------------------------------------------------------
	// UI Events
	//--------------------------------------------------------------------------------------------
	@OnClick(R.id.btn_previous)
	void tapPreviousBtn(){
		// Example with day span starting from today: one tap gives yesterday's range, which
		// dateTypeMatchDate recognises as PICK_DATE_TYPE_YESTERDAY. A second tap matches no
		// preset, so the type becomes custom while the span stays day.
		if(mSpanType == PICK_DATE_SPAN_TYPE_DAY){
			mStartDate = mStartDate.previousDay().beginningOfDay();
			mEndDate = mEndDate.previousDay().endOfDay();
		}
		else if(mSpanType == PICK_DATE_SPAN_TYPE_WEEK){
			mStartDate = mStartDate.firstDayOfLastWeek().beginningOfDay();
			mEndDate = mEndDate.lastDayOfLastWeek().endOfDay();
		}
		else if(mSpanType == PICK_DATE_SPAN_TYPE_MONTH){
			mStartDate = mStartDate.firstDayOfLastMonth().beginningOfDay();
			mEndDate = mEndDate.lastDayOfLastMonth().endOfDay();
		}

		// Re-deriving the type keeps the highlighted button and the title prefix in step with the
		// shifted range. On a match, setDateType rebuilds the same range from the clock.
		setDateType(dateTypeMatchDate());
		updateDateTitle();
		mDateTypeView.setVisibility(View.GONE);

		loadNewData();
	}

	@OnClick(R.id.btn_next)
	void tapNextBtn(){
		// This mirrors tapPreviousBtn. Stepping forward from last week's range lands on this week
		// and is shown as that preset.
		if(mSpanType == PICK_DATE_SPAN_TYPE_DAY){
			mStartDate = mStartDate.nextDay().beginningOfDay();
			mEndDate = mEndDate.nextDay().endOfDay();
		}
		else if(mSpanType == PICK_DATE_SPAN_TYPE_WEEK){
			mStartDate = mStartDate.firstDayOfNextWeek().beginningOfDay();
			mEndDate = mEndDate.lastDayOfNextWeek().endOfDay();
		}
		else if(mSpanType == PICK_DATE_SPAN_TYPE_MONTH){
			mStartDate =  mStartDate.firstDayOfNextMonth().beginningOfDay();
			mEndDate = mEndDate.lastDayOfNextMonth().endOfDay();
		}
		setDateType(dateTypeMatchDate());
		updateDateTitle();
		mDateTypeView.setVisibility(View.GONE);

		loadNewData();
	}

	//--------------------------------------------------------------------------------------------
	// Public Method
	//--------------------------------------------------------------------------------------------
	public abstract void loadNewData();

	//--------------------------------------------------------------------------------------------
	// UI Events
	//--------------------------------------------------------------------------------------------

	@OnClick(R.id.tv_date)
	void tapDate(){
		// Tapping the title toggles the preset panel open or closed.
		if(mDateTypeView.getVisibility() == View.GONE){
			mDateTypeView.setVisibility(View.VISIBLE);
		}
		else{
			mDateTypeView.setVisibility(View.GONE);
		}
	}


	@OnClick(R.id.btn_today)
	void tapTodayBtn(){
		java.util.Date currentDate = new java.util.Date();
		// The range set here is computed again inside setDateType from the clock, so the two
		// agree.
		mStartDate = new Date(currentDate).beginningOfDay();
		mEndDate = new Date(currentDate).endOfDay();
		setDateType(PICK_DATE_TYPE_TODAY);
		updateDateTitle();
		mDateTypeView.setVisibility(View.GONE);

		loadNewData();
	}

	@OnClick(R.id.btn_yesterday)
	void tapYesterdayBtn(){
		java.util.Date currentDate = new java.util.Date();
		mStartDate = new Date(currentDate).previousDay().beginningOfDay();
		mEndDate = new Date(currentDate).previousDay().endOfDay();
		setDateType(PICK_DATE_TYPE_YESTERDAY);
		updateDateTitle();
		mDateTypeView.setVisibility(View.GONE);

		loadNewData();
	}


	@OnClick(R.id.btn_the_week)
	void tapTheWeekBtn(){
		java.util.Date currentDate = new java.util.Date();

		mStartDate = new Date(currentDate).firstDayOfTheWeek().beginningOfDay();
		mEndDate = new Date(currentDate).lastDayOfTheWeek().endOfDay();
		setDateType(PICK_DATE_TYPE_THE_WEEK);
		updateDateTitle();
		mDateTypeView.setVisibility(View.GONE);

		loadNewData();

	}


	@OnClick(R.id.btn_last_week)
	void tapLastWeekBtn(){
		java.util.Date currentDate = new java.util.Date();

		mStartDate = new Date(currentDate).firstDayOfLastWeek().beginningOfDay();
		mEndDate = new Date(currentDate).lastDayOfLastWeek().endOfDay();
		setDateType(PICK_DATE_TYPE_LAST_WEEK);
		updateDateTitle();
		mDateTypeView.setVisibility(View.GONE);

		loadNewData();
	}


	@OnClick(R.id.btn_the_month)
	void tapTheMonthBtn(){
		java.util.Date currentDate = new java.util.Date();

		mStartDate = new Date(currentDate).firstDayOfTheMonth().beginningOfDay();
		mEndDate = new Date(currentDate).lastDayOfTheMonth().endOfDay();
		setDateType(PICK_DATE_TYPE_THE_MONTH);
		updateDateTitle();
		mDateTypeView.setVisibility(View.GONE);

		loadNewData();

	}


	@OnClick(R.id.btn_last_month)
	void tapLastMonthBtn(){
		java.util.Date currentDate = new java.util.Date();

		mStartDate = new Date(currentDate).firstDayOfLastMonth().beginningOfDay();
		mEndDate = new Date(currentDate).lastDayOfLastMonth().endOfDay();
		setDateType(PICK_DATE_TYPE_LAST_MONTH);
		updateDateTitle();
		mDateTypeView.setVisibility(View.GONE);

		loadNewData();
	}

	@OnClick(R.id.date_bar_type_view)
	void tapTypeView(){
		// Tapping the panel itself, outside a button, closes it without changing the range.
		mDateTypeView.setVisibility(View.GONE);
	}

	/**
	 * Every lookup result is used directly, so all six buttons must exist in the layout.
	 */
	private void unselectAllDateTypes() {
		findViewById(R.id.btn_today).setSelected(false);
		findViewById(R.id.btn_yesterday).setSelected(false);
		findViewById(R.id.btn_the_week).setSelected(false);
		findViewById(R.id.btn_last_week).setSelected(false);
		findViewById(R.id.btn_the_month).setSelected(false);
		findViewById(R.id.btn_last_month).setSelected(false);
	}
}
