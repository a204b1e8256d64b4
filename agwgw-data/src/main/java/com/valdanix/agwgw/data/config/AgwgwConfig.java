package com.valdanix.agwgw.data.config;

import com.valdanix.dms.IDeviceManageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

/**
 * What the AGWGW data service works with: the device-management service.
 */
@Configuration
public class AgwgwConfig {

    @Autowired
    private IDeviceManageService dms;

    public IDeviceManageService getDms() {
        return dms;
    }
}
