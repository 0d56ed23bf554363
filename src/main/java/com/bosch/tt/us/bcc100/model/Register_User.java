package com.bosch.tt.us.bcc100.model;

/**
 * The sign-up form as sent by NetRequest.register. Question and answer are only read: nothing
 * sets them, so they go out as null.
 */
public class Register_User {
  public String username;
  public String password;
  public String password2;
  public String email;
  public String question;
  public String answer;

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getPassword2() {
    return password2;
  }

  public void setPassword2(String password2) {
    this.password2 = password2;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getQuestion() {
    return question;
  }

  public String getAnswer() {
    return answer;
  }
}
