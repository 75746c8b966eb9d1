package com.tortavo.bims.service.impl;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.service.ContactService;

/**
 * Both methods forward straight to a fresh BimsSoapClient.
 */
public class ContactServiceImpl implements ContactService {
    
    private EntityRepository dataAccess;

    @Override
    public MeetingRoomDetailEntity findContact(String code) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getNoticesPublished(code);
    }
    
    @Override
    public MeetingRoomDetailEntity findContactByName(String name, String code) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getNoticeContentById(name, code);
    }
}
