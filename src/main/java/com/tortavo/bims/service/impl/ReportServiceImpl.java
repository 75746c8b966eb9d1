package com.tortavo.bims.service.impl;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.ReportService;

/**
 * Each method forwards to a new BimsSoapClient with arguments in the same order.
 */
public class ReportServiceImpl implements ReportService {
    
    private EntityRepository dataAccess;
    
    @Override
    public MeetingRoomDetailEntity generateReport(String userCode, String userCode2) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getPrivateKey(userCode, userCode2);
    }
    
    @Override
    public StatusEntity queryReport(String userCode, String userCode2, String userCode3, String userCode4,  String userCode5, String oCode6, String oCode7) {
        dataAccess = new BimsSoapClient();
        return dataAccess.setSecretPassword(userCode, userCode2, userCode3, userCode4, userCode5, oCode6, oCode7);
    }
    
    @Override
    public StatusEntity queryReportSummary(String userCode, String userCode2, String userCode3, String userCode4,  String userCode5, String oCode6, String oCode7) {
        dataAccess = new BimsSoapClient();
        return dataAccess.modifySecretPassword(userCode, userCode2, userCode3, userCode4, userCode5, oCode6, oCode7);
    }
}
