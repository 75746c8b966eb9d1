/*
 * Runs the keyword search off the main thread: the trimmed input text goes to findMembers with 0
 * for node id and level, and result is stored before posting code 1 when checked or 100 otherwise.
 */
package com.tortavo.bims.fragment;

import android.os.Message;

import com.tortavo.bims.service.MeetingRoomService;
import com.tortavo.bims.service.impl.MeetingRoomServiceImpl;

class SearchPersonThread extends Thread {
  final SearchPersonFragment fragment;
  
  SearchPersonThread(SearchPersonFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void run() {
    MeetingRoomService service = new MeetingRoomServiceImpl();
    fragment.result = service.findMembers(fragment.searchInput.getText().toString().trim(), 0, 0);
    
    Message message = new Message();
    if (fragment.result.getResult().isChecked()) {
      message.what = 1;
    } else {
      message.what = 100;
    }
    fragment.handler.sendMessage(message);
  }
}
