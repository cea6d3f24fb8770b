/*
 * Returns the uploaded file's id and URL inside a nested data object. Both are strings read
 * through getters only.
 */
package com.dranoren.dkwgames.bean;

/**
 * 上传文件 uploadingFiles
 */
public class UploadResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String file_id;
        private String file_url;

        public String getFile_id() {
            return file_id;
        }

        public String getFile_url() {
            return file_url;
        }
    }
}
