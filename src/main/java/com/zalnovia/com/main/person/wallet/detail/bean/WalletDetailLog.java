/*
 * Holds one wallet balance record parsed by fastjson, whose annotated setters map the snake_case
 * JSON keys onto the fields. Setting the log type also fills the display title. It picks the team
 * or personal type table by whether teamId is positive, so the title depends on teamId already
 * being set when setLogType runs.
 */
package com.zalnovia.com.main.person.wallet.detail.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 钱包明细
 */
public class WalletDetailLog {
    /**
     * Personal types, used when teamId is zero or negative.
     */
    public static final int DETAIL_LOG_TYPE_PERCENTAGE = 1; //提成
    public static final int DETAIL_LOG_TYPE_WITHDRAWAL = 2; //提现
    public static final int DETAIL_LOG_TYPE_RETURN = 3; //退回


    /**
     * Team types, used when teamId is positive. Values 1 to 3 overlap the personal ones, so the
     * same number gives a different title depending on teamId.
     */
    public static final int TEAM_DETAIL_LOG_TYPE_CHARGE =    1; //充值
    public static final int TEAM_DETAIL_LOG_TYPE_WITHDRAWAL = 2; //提现
    public static final int TEAM_DETAIL_LOG_TYPE_COLLECT = 3; //收款
    public static final int TEAM_DETAIL_LOG_TYPE_RETURN = 4; //退款
    public static final int TEAM_DETAIL_LOG_TYPE_PERCENTAGE = 5; //提成支付
    public static final int TEAM_DETAIL_LOG_TYPE_PURCHASE = 6; //购买订单套餐
    public static final int TEAM_DETAIL_LOG_TYPE_WITHDRAWAL_RETURN = 7; //提现退回
    public static final int TEAM_DETAIL_LOG_TYPE_SMS = 8; //短信
    public static final int TEAM_DETAIL_LOG_TYPE_COIN = 9; //金币
    public static final int TEAM_DETAIL_LOG_TYPE_USER_NUMBER = 10; //人数


    private int logType;
    private String title;
    private double money;
    private String note;
    private String time;
    /**
     * Has no getter; only setLogType reads it.
     */
    private int teamId;


    @JSONField(name = "team_id")
    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getLogType() {
        return logType;
    }

    /**
     * 设置类型并按团队/个人明细生成标题
     */
    @JSONField(name = "log_type")
    public void setLogType(int logType) {
        this.logType = logType;

        // For example, teamId 5 with logType 3 gives "订单收款", while teamId 0 with logType 3 gives
        // "退回".
        if (teamId > 0) {
            switch (logType) {
                case TEAM_DETAIL_LOG_TYPE_CHARGE:
                    setTitle("充值");
                    break;

                case TEAM_DETAIL_LOG_TYPE_WITHDRAWAL:
                    setTitle("提现");
                    break;

                case TEAM_DETAIL_LOG_TYPE_COLLECT:
                    setTitle("订单收款");
                    break;

                case TEAM_DETAIL_LOG_TYPE_RETURN:
                    setTitle("订单退款");
                    break;

                case TEAM_DETAIL_LOG_TYPE_PERCENTAGE:
                    setTitle("提成支付");
                    break;

                case TEAM_DETAIL_LOG_TYPE_PURCHASE:
                    setTitle("购买订单套餐");
                    break;

                case TEAM_DETAIL_LOG_TYPE_WITHDRAWAL_RETURN:
                    setTitle("提现退回");
                    break;

                case TEAM_DETAIL_LOG_TYPE_SMS:
                    setTitle("购买短信");
                    break;

                case TEAM_DETAIL_LOG_TYPE_COIN:
                    setTitle("购买金币");
                    break;

                case TEAM_DETAIL_LOG_TYPE_USER_NUMBER:
                    setTitle("购买使用人数");
                    break;

                // An unknown team type leaves the title as it was, possibly null.
                default:
                    break;
            }
        } else {
            // A personal type outside 1 to 3 likewise leaves the title untouched.
            if (logType == DETAIL_LOG_TYPE_PERCENTAGE) {
                setTitle("任务提成");
            } else if (logType == DETAIL_LOG_TYPE_WITHDRAWAL) {
                setTitle("提现");
            } else if (logType == DETAIL_LOG_TYPE_RETURN) {
                setTitle("退回");
            }
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Has no JSON name mapping of its own, and a later setLogType call with a known type
     * overwrites whatever it holds.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public double getMoney() {
        return money;
    }

    @JSONField(name = "change_value")
    public void setMoney(double money) {
        this.money = money;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTime() {
        return time;
    }

    @JSONField(name = "create_time")
    public void setTime(String time) {
        this.time = time;
    }
}
