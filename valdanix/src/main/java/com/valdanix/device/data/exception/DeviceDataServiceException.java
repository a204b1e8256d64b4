/*
 * Unchecked exception for device data service failures, built from either a message or a wrapped
 * cause.
 */
package com.valdanix.device.data.exception;

/**
 * <h3>设备数据服务异常</h3>
 * <p>
 * 封装了设备数据服务实现中的运行时各种异常
 * </p>
 */
public class DeviceDataServiceException extends RuntimeException {

    public DeviceDataServiceException(String message) {
        super(message);
    }

    public DeviceDataServiceException(Throwable cause) {
        super(cause);
    }

}
