package com.valdanix.agwgw.common.protocol;

/**
 * 消息参数key
 */
public interface MsgParams {
    /**
     * key-应答码，string
     */
    String RC = "RC";

    /**
     * 时间戳-long
     */
    String Timestamp = "Timestamp";

    /**
     * rtc时间
     */
    String RtcTime = "RtcTime";

    /**
     * 上报间隔
     */
    String ReportInterval = "ReportInterval";

    /**
     * 消息序列号
     */
    String SEQ_NUM = "seqNum";

    /**
     * 进水流量（单位 m3/h）
     */
    String WATER_IN = "WaterIn";

    /**
     * 出水流量（单位 m3/h）
     */
    String WATER_OUT = "WaterOut";

    /**
     * 液位（单位 m）
     */
    String LEVEL = "Level";

    /**
     * 化学需氧量（单位 mg/L）
     */
    String COD = "Cod";

    /**
     * 悬浮物含量（单位 mg/L）
     */
    String SS = "Ss";

    /**
     * 总磷（单位 mg/L）
     */
    String TP = "Tp";

    /**
     * 氨氮（单位 mg/L）
     */
    String NH3_N = "NH3-N";

    /**
     * PH值
     */
    String PH = "Ph";

    /**
     * 耗电量（单位 kWh）
     */
    String ELECTRIC = "Electric";

    /**
     * 池面积（单位 m2）
     */
    String POOL_AREA = "PoolArea";

    /**
     * 池最大深度（单位 m）
     */
    String POOL_MAX_DEPTH = "PoolMaxDepth";

    /**
     * 启动液位阈值（单位 m）
     */
    String START_THRESHOLD = "StartThreshold";

    /**
     * 停止液位阈值（单位 m）
     */
    String END_THRESHOLD = "EndThreshold";

    /**
     * 高液位阈值（单位 m）
     */
    String HIGH_LEVEL_THRESHOLD = "HighLevelThreshold";

    /**
     * 低液位阈值（单位 m）
     */
    String LOW_LEVEL_THRESHOLD = "LowLevelThreshold";

    /**
     * 工作时间阈值（单位 min）
     */
    String WORK_LONGEST_TIME = "WorkLongestTime";

    /**
     * 静止时间阈值（单位 min）
     */
    String STOP_LONGEST_TIME = "StopLongestTime";

    /**
     * 工作间隔
     */
    String WORK_INTERVAL = "WorkInterval";

    /**
     * 事件编码
     */
    String EVENT_CODE = "EventCode";

    /**
     * 事件状态
     */
    String EVENT_STATE = "EventState";

    /**
     * RFID卡号
     */
    String RFID = "Rfid";

    /**
     * 刷卡时间
     */
    String CARD_TIME = "CardTime";

    /**
     * 告警码
     */
    String ALARM_CODE = "AlarmCode";

}
