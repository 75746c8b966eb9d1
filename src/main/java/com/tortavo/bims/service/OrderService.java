package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;

/**
 * findOrder, updateOrder and confirmOrder also update global session state when their result is
 * checked.
 */
public interface OrderService {
    
    MeetingRoomDetailEntity findOrder(int id);
    
    MeetingRoomDetailEntity updateOrder(int id, int signum);
    
    MeetingRoomDetailEntity findOrderByCode(String userCode);
    
    MeetingRoomDetailEntity updateOrderStatus(String userCode, int signum);
    
    StatusEntity queryOrders(int page, int start, int signum, String key, String orderBy);
    
    /**
     * signum3 is a String placed between ints, and it keeps its position all the way down.
     */
    StatusEntity queryOrdersByFilter(String oCode2, int page, int start, int signum2, String signum3, int signum);
    
    StatusEntity queryOrdersByDate(String userCode, String password, String key, String name);
    
    MeetingRoomDetailEntity cancelOrder(String userCode);
    
    MeetingRoomDetailEntity confirmOrder(String name);
}
