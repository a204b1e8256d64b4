package com.valdanix.device.data.dto;

import java.io.Serializable;

/**
 * <h3>java serializable对象</h3>
 */
public interface SerializableObject extends Serializable {

}
