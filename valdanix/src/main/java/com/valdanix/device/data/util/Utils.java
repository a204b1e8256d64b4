/*
 * Static helpers for the device data service: argument checks done through Guava Preconditions,
 * clamping of times so they are not later than now, and bean conversion. Conversion either copies
 * properties into new instances or reads them into a map. The checks fail with
 * IllegalStateException, or NullPointerException for a null device id, and carry the messages held
 * in the constants below.
 */
package com.valdanix.device.data.util;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;

/**
 * <h3>公共方法</h3>
 */
public class Utils {
    final static String ERR_GUID_NULL = "设备编码不可为空";
    final static String ERR_PAGE_START = "分页查询时，开始页码须从 0 计数";
    final static String ERR_PAGE_MIN_SIZE = "分页查询时，每页容量须大于 1";
    final static String ERR_PAGE_MAX_SIZE = "分页查询时，每页容量最多 1000";
    final static String ERR_DATE_SPAN = "时间区间查询时，开始时间必须小于结束时间";

    /**
     * 检查设备ID
     * 
     * @param deviceId
     */
    public static void checkDeviceId(String deviceId) {
        Preconditions.checkNotNull(deviceId, ERR_GUID_NULL);
        // An empty id fails with the same message as a null one, while an id made only of spaces
        // passes.
        Preconditions.checkState(!deviceId.isEmpty(), ERR_GUID_NULL);
    }

    /**
     * 检查时间区间参数
     * 
     * @param begin
     * @param end
     */
    public static void checkDateSpanParams(Date begin, Date end) {
        checkDateSpanParams(begin.getTime(), end.getTime());
    }

    public static void checkDateSpanParams(long begin, long end) {
        // The check is strict: equal begin and end fail, so a span must be at least one
        // millisecond long.
        Preconditions.checkState(begin < end, ERR_DATE_SPAN);
    }

    /**
     * 检查分页查询参数
     * 
     * @param pageStart
     * @param pageSize
     */
    public static void checkPageParam(int pageStart, int pageSize) {
        // Accepts pages from 0 onward and sizes from 1 to 1000 inclusive; a size of 1000 passes
        // and 1001 fails.
        Preconditions.checkState(pageStart >= 0, ERR_PAGE_START);
        Preconditions.checkState(pageSize >= 1, ERR_PAGE_MIN_SIZE);
        Preconditions.checkState(pageSize <= 1000, ERR_PAGE_MAX_SIZE);
    }

    /**
     * 调整时间，不晚于当前时间
     * 
     * @param date
     * @return
     */
    public static Date adjustTimeLessThanNow(Date date) {
        long dateMillis = date.getTime();

        // A date at or after now is replaced by a new Date for the current moment. Earlier dates
        // come back as the same object.
        return dateMillis < System.currentTimeMillis() ? date : Calendar.getInstance().getTime();
    }

    public static long adjustTimeLessThanNow(long timeMillis) {
        // A time at or after now is replaced by the current millis; for example, a time one hour
        // ahead returns now.
        return timeMillis < System.currentTimeMillis() ? timeMillis : System.currentTimeMillis();
    }

    /**
     * 转换OBJECT from class1 to list<class2>
     * 
     * @param sourceList
     * @param targetClass
     * @return
     * @throws Exception
     */
    public static <SOURCE, TARGET> List<TARGET> copy(List<SOURCE> sourceList,
            Class<TARGET> targetClass) throws Exception {
        List<TARGET> res = Lists.newArrayList();
        // A null list yields an empty list and null elements are skipped, so the result can be
        // shorter than the source.
        if (sourceList != null) {
            for (SOURCE src : sourceList) {
                if (src != null) {
                    res.add(copy(src, targetClass));
                }
            }
        }
        return res;
    }

    /**
     * 转换OBJECT from class1 to class2
     * 
     * @param source
     * @param targetClass
     * @return
     * @throws Exception
     */
    public static <SOURCE, TARGET> TARGET copy(SOURCE source, Class<TARGET> targetClass) throws Exception {
        // The target is created before the null check, so targetClass needs an accessible
        // no-argument constructor even when source is null, in which case null is returned.
        TARGET target = targetClass.newInstance();
        if (source != null) {
            // Spring copies properties whose names match; target properties with no match keep
            // their constructed values.
            BeanUtils.copyProperties(source, target);
            return target;
        }
        return null;
    }

    /**
     * 将一个 Java Bean 对象转化为一个 Map
     * 
     * @param bean
     *            要转化的类型
     * @return 如果bean 为null，则返回 null<br>
     *         否则，返回一个包含name:value 的 map
     */
    public static Map<String, Object> transBean2Map(Object bean) {
        if (bean == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            // 获取javaBean属性
            BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
            PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
            String propertyName = null; // javaBean属性名
            Object propertyValue = null; // javaBean属性值
            for (PropertyDescriptor property : propertyDescriptors) {
                propertyName = property.getName();
                // The class property that comes from getClass is left out, so the map holds only
                // the bean's own properties.
                if (!propertyName.equals("class")) {
                    Method readMethod = property.getReadMethod();
                    propertyValue = readMethod.invoke(bean);
                    map.put(propertyName, propertyValue);
                }
            }
        } catch (Exception e) {
            // Any failure during introspection or a getter call is rethrown unchecked, wrapping
            // the original exception.
            throw new RuntimeException(e);
        }
        return map;
    }
}
