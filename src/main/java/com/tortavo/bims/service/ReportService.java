package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;

public interface ReportService {
    
    MeetingRoomDetailEntity generateReport(String userCode, String password);
    
    /**
     * Seven String parameters, forwarded positionally; a swapped pair still compiles.
     */
    StatusEntity queryReport(String userCode, String password, String readerUserCode, String password2, String key, String codes, String naame);
    
    StatusEntity queryReportSummary(String userCode, String password, String readerUserCode, String password2, String key, String codes, String name);
}
