/*
 * Backs a password-recovery screen that collects account, email and code, requests an email code,
 * then verifies it. Text events from handleEvent copy one field into the immutable state, while
 * GetCode and Validation launch a coroutine on the IO dispatcher. Each coroutine reads the current
 * state, posts a loading effect, calls the remote service, then dismisses loading and posts a
 * toast or success effect. Both requests send whatever email is in state, so the Email event must
 * arrive before GetCode or Validation for the address to be included.
 */
package com.at.video.mine.ui.password.back

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.mine.http.ApiService
import com.altemex.network.ApiFactory
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackPasswordViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<BackPasswordUiState, BackPasswordUiEvent, BackPasswordUiEffect>(application) {
    private var userId: Long = 0

    override fun providerInitialState(): BackPasswordUiState {
        return BackPasswordUiState()
    }

    /**
     * Field events replace only their own field through copy, leaving the rest of the state
     * intact; any event type not matched here is ignored.
     */
    override fun handleEvent(event: BackPasswordUiEvent) {
        if (event is BackPasswordUiEvent.Account) {
            setState {
                copy(
                    account = event.account
                )
            }
        } else if (event is BackPasswordUiEvent.Email) {
            setState {
                copy(
                    email = event.email
                )
            }
        } else if (event is BackPasswordUiEvent.Code) {
            setState {
                copy(
                    code = event.code
                )
            }
        } else if (event is BackPasswordUiEvent.GetCode) {
            getCode()
        } else if (event is BackPasswordUiEvent.Validation) {
            validation()
        }
    }

    private fun getCode() {
        viewModelScope.launch(Dispatchers.IO) {
            setEffect {
                BackPasswordUiEffect.Loading(content = "获取验证码中")
            }
            // The body is built from the state as it is when the coroutine runs; an empty email is
            // sent as is, since nothing checks it locally.
            val map = mapOf(
                "email" to state.value.email,
                "type" to 3,
                "way" to 1,
                "belong_app_id" to Constants.APP_ID
            )
            // Any failure other than cancellation closes the loading, shows the exception message
            // or a default text, and returns, so r is only used after a completed call.
            val r = try {
                ApiFactory.getInstance().create(ApiService::class.java)
                    .sendCode(map = map)
            } catch (e: Exception) {
                // Cancellation is rethrown so that clearing viewModelScope stops the coroutine
                // instead of showing an error toast.
                if (e is CancellationException) throw e
                setEffect {
                    BackPasswordUiEffect.Dismiss
                }
                setEffect {
                    BackPasswordUiEffect.Toast(msg = e.message ?: "获取验证码失败")
                }
                return@launch
            }
            // Dismiss is sent before checking the result, so the loading effect is closed on both
            // the success and the failure path. If sendCode throws, the loading is closed in the
            // catch block above.
            setEffect {
                BackPasswordUiEffect.Dismiss
            }
            // On success the toast is posted before CodeSuccess, so the screen receives them in
            // that order.
            if (r.success()) {
                setEffect {
                    BackPasswordUiEffect.Toast(msg = "获取验证码成功")
                }
                setEffect {
                    BackPasswordUiEffect.CodeSuccess
                }
            } else {
                setEffect {
                    // A failed response with a null message falls back to a default text.
                    BackPasswordUiEffect.Toast(msg = r.message ?: "获取验证码失败")
                }
            }
        }
    }

    private fun validation() {
        viewModelScope.launch(Dispatchers.IO) {
            setEffect {
                BackPasswordUiEffect.Loading(content = "验证邮箱中")
            }
            // Carries the same fields as the code request plus the typed code, so verification
            // depends on both values stored by earlier events.
            val map = mapOf(
                "email" to state.value.email,
                "code" to state.value.code,
                "type" to 3,
                "way" to 1,
                "belong_app_id" to Constants.APP_ID
            )
            val r = try {
                ApiFactory.getInstance().create(ApiService::class.java)
                    .validation(map = map)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                setEffect {
                    BackPasswordUiEffect.Dismiss
                }
                setEffect {
                    BackPasswordUiEffect.Toast(msg = e.message ?: "验证邮箱失败")
                }
                return@launch
            }

            setEffect {
                BackPasswordUiEffect.Dismiss
            }

            if (r.success()) {
                setEffect {
                    BackPasswordUiEffect.Toast(msg = "获取验证码成功")
                }
                setEffect {
                    // Email and code are read from state again after the call returns, so edits
                    // made while the request ran are what get passed on.
                    BackPasswordUiEffect.ValidationSuccess(
                        email = state.value.email,
                        code = state.value.code
                    )
                }
            } else {
                setEffect {
                    BackPasswordUiEffect.Toast(msg = r.message ?: "验证邮箱失败")
                }
            }
        }
    }
}
