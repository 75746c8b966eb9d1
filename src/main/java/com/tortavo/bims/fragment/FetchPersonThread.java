/*
 * Fetches members for the tapped leaf off the main thread, passing an empty keyword along with
 * that node's id and level.
 */
package com.tortavo.bims.fragment;

import android.os.Message;

import com.tortavo.bims.entity.ZTreeNodeEntity;
import com.tortavo.bims.service.MeetingRoomService;
import com.tortavo.bims.service.impl.MeetingRoomServiceImpl;

class FetchPersonThread extends Thread {
  final AddPersonFragment fragment;
  
  FetchPersonThread(AddPersonFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void run() {
    MeetingRoomService service = new MeetingRoomServiceImpl();
    fragment.result = service.findMembers("", 
      ((ZTreeNodeEntity)fragment.nodes.get(fragment.selectedPosition))
      .getNodeId(), 
      ((ZTreeNodeEntity)fragment.nodes.get(fragment.selectedPosition)).getLevel());
    
    // result is assigned before the message is sent because the handler reads it; a checked result
    // maps to code 1, anything else to 100.
    Message message = new Message();
    if (fragment.result.getResult().isChecked()) {
      message.what = 1;
    } else {
      message.what = 100;
    }
    fragment.handler.sendMessage(message);
  }
}
