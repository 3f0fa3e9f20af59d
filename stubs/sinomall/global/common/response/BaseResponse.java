// Stand-in for the maker's shared RPC response type (not available): success flag, code, message and payload.
package sinomall.global.common.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseResponse<T> implements Serializable {
    private boolean success;
    private String code;
    private String message;
    private T data;

    public static <T> BaseResponse<T> success(T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setSuccess(true);
        response.setCode("200");
        response.setData(data);
        return response;
    }

    public static <T> BaseResponse<T> fail(String message) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setSuccess(false);
        response.setCode("500");
        response.setMessage(message);
        return response;
    }
}
