package com.tortavo.bims.service.impl;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.TaskService;

import java.util.ArrayList;

/**
 * Pure forwarding. Each call builds a new BimsSoapClient and passes its arguments in order.
 */
public class TaskServiceImpl implements TaskService {
    
    private EntityRepository dataAccess;

    @Override
    public MeetingRoomDetailEntity setTaskDone(int id, boolean signum) {
        dataAccess = new BimsSoapClient();
        return dataAccess.findQuestionnaireById(id, signum);
    }
    
    @Override
    public MeetingRoomDetailEntity findTask(String userCode) {
    	 dataAccess = new BimsSoapClient();
         return dataAccess.queryQuestionnairesByCondition(userCode);
    }

    @Override
    public MeetingRoomDetailEntity createTask(String tag, String userCode) {
        dataAccess = new BimsSoapClient();
        return dataAccess.queryQuestionnairesWithUser(tag, userCode);
    }
    
    @Override
    public StatusEntity queryTasks(String userCode, int signum, ArrayList codes) {
        dataAccess = new BimsSoapClient();
        return dataAccess.saveQuestionnaireAnswers(userCode, signum, codes);
    }

    @Override
    public StatusEntity queryTasksByStatus(String userCode, String password, int start, String status) {
        dataAccess = new BimsSoapClient();
        return dataAccess.checkUser(userCode, password, start, status);
    }
}
