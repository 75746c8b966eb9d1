package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;

public interface ReservationService {
    
    MeetingRoomDetailEntity findReservation(int orderId);
    
    MeetingRoomDetailEntity findReservationByCode(String code);
    
    /**
     * startTime and endTime need at least 10 characters, and the implementation keeps only the
     * date part.
     */
    MeetingRoomDetailEntity createReservation(String userCode, String startTime, String endTime);
    
    StatusEntity queryReservations(int start, int total);
}
