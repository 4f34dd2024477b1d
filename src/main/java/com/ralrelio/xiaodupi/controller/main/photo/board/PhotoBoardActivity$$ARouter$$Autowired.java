/*
 * Copies the launch extras into the fields of a PhotoBoardActivity when ARouter injects that
 * activity. A missing boolean extra leaves the field at its declared default, and a missing board
 * id leaves boardId null.
 */
package com.ralrelio.xiaodupi.controller.main.photo.board;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoBoardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoBoardActivity substitute = (PhotoBoardActivity)target;
    substitute.boardId = substitute.getIntent().getStringExtra("extraBoardId");
    // The current field value is the fallback, so the initializers in PhotoBoardActivity (false
    // and true) decide the result when the caller sets no flag.
    substitute.isMultiBoard = substitute.getIntent().getBooleanExtra("extraIsMultiBoard", substitute.isMultiBoard);
    substitute.canShare = substitute.getIntent().getBooleanExtra("extraCanShare", substitute.canShare);
  }
}
