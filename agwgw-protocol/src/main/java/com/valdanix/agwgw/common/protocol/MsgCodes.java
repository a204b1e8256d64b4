package com.valdanix.agwgw.common.protocol;

/**
 * 消息codes
 */
public interface MsgCodes {
    /**
     * 设备上线
     */
    int DEVICE_ONLINE = 1;

    /**
     * 设备上线回应
     */
    int DEVICE_ONLINE_RES = 2;

    /**
     * 同步RTC时间
     */
    int SYNC_TIME = 5;

    /**
     * 同步RTC时间回应
     */
    int SYNC_TIME_RES = 6;

    /**
     * 上报设备状态
     */
    int REPORT_STATUS = 0x80;

    /**
     * 上报设备状态回应
     */
    int REPORT_STATUS_RES = 0x81;

    /**
     * 上报事件
     */
    int REPORT_EVENT = 0x82;

    /**
     * 上报事件回应
     */
    int REPORT_EVENT_RES = 0x83;

    /**
     * 上报告警
     */
    int REPORT_ALARM = 0x84;

    /**
     * 上报告警回应
     */
    int REPORT_ALARM_RES = 0x85;

    /**
     * 设置参数
     */
    int SET_PARAMS = 0x86;

    /**
     * 设置参数回应
     */
    int SET_PARAMS_RES = 0x87;

    /**
     * 读取参数
     */
    int GET_PARAMS = 0x88;

    /**
     * 读取参数回应
     */
    int GET_PARAMS_RES = 0x89;

}
