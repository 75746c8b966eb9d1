package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;

import java.util.ArrayList;

public interface TaskService {
    
    /**
     * The boolean is forwarded unchanged to the data layer.
     */
    MeetingRoomDetailEntity setTaskDone(int id, boolean signum);
    
    MeetingRoomDetailEntity findTask(String userCode);

    MeetingRoomDetailEntity createTask(String tag, String userCode);
    
    /**
     * Raw ArrayList of codes, forwarded as given.
     */
    StatusEntity queryTasks(String userCode, int signum, ArrayList codes); 
    
    StatusEntity queryTasksByStatus(String userCode, String password, int start, String status);

}
